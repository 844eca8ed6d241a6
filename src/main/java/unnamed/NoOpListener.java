/*
 * Drops every frame and metadata entry by giving both callbacks empty bodies.
 */
package unnamed;

/**
 * Listener that does nothing.
 */
public final class NoOpListener implements FrameListener2 {

    @Override public void onFrame(Sample sample) {}
    @Override public void onMetadata(MetadataEntry metadata) {}

}
