// Stand-in for Media3's output surface listener.
package unnamed;

public interface SurfaceListener {
}
