// Stand-in for OkHttp's HTTP/2 Settings (set flags and values; 4 = max concurrent streams).
package unnamed;

public final class SessionSettings {
    public int setFlags;
    public final int[] values = new int[10];
}
