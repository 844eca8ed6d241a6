// Stand-in for one listener type with two callback pairs: frames and metadata (NoOpListener), responses and errors (SizeResponseListener).
package unnamed;

public interface FrameListener2 {
    default void onFrame(Sample sample) {
    }

    default void onMetadata(MetadataEntry metadata) {
    }

    default void onResponse(Sample response) {
    }

    default void onError(MetadataEntry error) {
    }
}
