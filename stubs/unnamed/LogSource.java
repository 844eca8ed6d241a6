// Stand-in for a named log source.
package unnamed;

public final class LogSource {
    public final String name;

    public LogSource(String name) {
        this.name = name;
    }
}
