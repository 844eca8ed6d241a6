/*
 * Marker interface that adds no members to ListenerBase and only supplies a distinct type.
 */
package unnamed;

public interface ContentListener extends ListenerBase {
}
