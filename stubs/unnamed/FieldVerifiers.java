// Stand-in for the enum verifier holder of TranslationRequest.
package unnamed;

public abstract class FieldVerifiers {
    public static final EnumVerifiers VERIFIER = EnumVerifiers.MODE;
}
