// Stand-in for the three entry kinds of SupportedTypes.
package unnamed;

public enum SupportedType {
    PRIMARY, SECONDARY, TERTIARY
}
