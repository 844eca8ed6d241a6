package unnamed;

// Stand-in for Play services Tasks' OnSuccessListener as the auto-OCR listener names it.
public interface SuccessCallback extends vr {
    void onSuccess(Object result);

    @Override
    default void f(Object result) {
        onSuccess(result);
    }
}
