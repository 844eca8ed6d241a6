// Stand-in for Play services Tasks' OnFailureListener.
package unnamed;

public interface FailureListener {
    void onFailure(Exception exception);
}
