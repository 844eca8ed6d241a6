// Stand-in for Media3's media source of a QueuedTask.
package unnamed;

public interface MediaSource {
}
