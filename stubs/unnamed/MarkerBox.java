// Stand-in for an mp4parser marker box (BoxIterator's end-of-file sentinel).
package unnamed;

public final class MarkerBox extends IsoBox {
    public final int size;

    public MarkerBox(String type, int size) {
        super(type);
        this.size = size;
    }
}
