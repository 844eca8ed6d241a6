// Stand-in for Guava's ImmutableList statics under the name the motion-photo parser uses (see FrozenList).
package unnamed;

public abstract class ItemLists extends FrozenList {
}
