package unnamed;

public interface IndexConsumer {
    void accept(int index);
}
