package unnamed;

public class GeminiException extends Exception {
    public GeminiException(String message) {
        super(message);
    }
}
