// Stand-in for a four-slot value holder of a DI module.
package unnamed;

public final class ObjectHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
