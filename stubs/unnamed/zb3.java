// Stand-in for the ads SDK's load/show listener: m = shown with the ad, l = failed with the error code.
package unnamed;

public interface zb3 {
    void m(e71 ad);

    void l(int errorCode);
}
