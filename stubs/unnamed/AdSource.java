// Stand-in for the bidder/source of an ads request (its name).
package unnamed;

public class AdSource {
    public final String name;

    public AdSource(String name) {
        this.name = name;
    }
}
