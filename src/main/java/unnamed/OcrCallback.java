package unnamed;

// Receives the recognized text, or a message when `failed`.
public interface OcrCallback {
    void onOcrResult(String text, boolean failed);

    default void deliver(String text, boolean failed) {
        onOcrResult(text, failed);
    }
}
