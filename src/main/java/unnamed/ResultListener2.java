package unnamed;

public interface ResultListener2 {
    /**
     * Receives a result string, or the message of an error when error is true.
     */
    public void onComplete(String result, boolean error);

    default void onResult(String result, int generation) { onComplete(result, false); }

    default void onError(String message) { onComplete(message, true); }
}
