// Stand-in for Media3's playback end event.
package unnamed;

public final class CompletionEvent {
}
