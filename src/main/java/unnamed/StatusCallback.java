package unnamed;

/** Receives an OCR status line; NativeAdRenderer2 forwards task failures to it. */
public interface StatusCallback {
    void accept(String message, boolean isError);
}
