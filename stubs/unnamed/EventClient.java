// Stand-in for the ads SDK's event client that EntryRecorder listens on.
package unnamed;

public final class EventClient {
}
