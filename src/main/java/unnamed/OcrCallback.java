package unnamed;

// Receives the recognized text, or a message when `failed`.
public interface OcrCallback {
    void onOcrResult(String text, boolean failed);
}
