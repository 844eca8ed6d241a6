// Stand-in for Guava's ImmutableList statics under the name ListBuilder uses (see FrozenList).
package unnamed;

public abstract class ListFactory extends FrozenList {
}
