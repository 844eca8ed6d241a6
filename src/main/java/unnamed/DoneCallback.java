package unnamed;

public interface DoneCallback {
    void run();
}
