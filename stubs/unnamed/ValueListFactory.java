// Stand-in for Guava's ImmutableList statics under the name CodeLookup uses (see FrozenList).
package unnamed;

public abstract class ValueListFactory extends FrozenList {
}
