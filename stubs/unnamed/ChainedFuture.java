// Stand-in for Guava's AbstractTransformFuture (a future derived from a source future).
package unnamed;

public class ChainedFuture extends FutureOwner {
    public Object source;
}
