// Stand-in for Guava's Function.
package unnamed;

public interface Transformer {
    Object apply(Object input);
}
