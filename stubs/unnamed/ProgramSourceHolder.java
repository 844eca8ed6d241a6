// Stand-in for the sources of the ads SDK's program, tried in order.
package unnamed;

public final class ProgramSourceHolder {
    public Factory primary;
    public Factory secondary;
    public Factory tertiary;
    public Factory fallback;
}
