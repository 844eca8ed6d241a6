package unnamed;

public interface ResultListener2 {
    /**
     * Receives a result string and whether the operation succeeded.
     */
    public void onComplete(String result, boolean success);
}
