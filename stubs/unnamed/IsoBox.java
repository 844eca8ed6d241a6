// Stand-in for an ISO base media (mp4parser) box.
package unnamed;

public abstract class IsoBox {
    public final String type;

    public IsoBox(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return this.type;
    }
}
