// Stand-in for an ads SDK load listener.
package unnamed;

public interface AdLoadListener {
}
