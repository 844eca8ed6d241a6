// Stand-in for Play services Tasks' OnSuccessListener as the auto-OCR listener names it.
package unnamed;

public interface SuccessCallback extends vr {
    void onSuccess(Object result);

    @Override
    default void f(Object result) {
        onSuccess(result);
    }
}
