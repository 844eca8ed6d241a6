// Stand-in for Media3's video frame metadata listener.
package unnamed;

public interface FrameListener {
}
