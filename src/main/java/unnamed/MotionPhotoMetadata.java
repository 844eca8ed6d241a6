/*
 * Immutable value holding the byte offset and size of a motion photo's still image and video
 * parts, plus the photo's presentation time in microseconds. Two instances are equal exactly when
 * all five numbers match, and `hashCode` mixes the same five fields so equal instances hash alike.
 */
package unnamed;

public final class MotionPhotoMetadata implements MetadataEntry {
    public final long photoStartPosition;
    public final long photoSize;
    public final long photoPresentationTimestampUs;
    public final long videoStartPosition;
    public final long videoSize;

    public MotionPhotoMetadata(
            long photoStartPosition,
            long photoSize,
            long photoPresentationTimestampUs,
            long videoStartPosition,
            long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        return photoStartPosition == other.photoStartPosition
                && photoSize == other.photoSize
                && photoPresentationTimestampUs == other.photoPresentationTimestampUs
                && videoStartPosition == other.videoStartPosition
                && videoSize == other.videoSize;
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in each field as `31 * result + Long.hashCode(field)`, in the
        // same field order as `equals`.
        int result = 17;
        result = 31 * result + Long.hashCode(photoStartPosition);
        result = 31 * result + Long.hashCode(photoSize);
        result = 31 * result + Long.hashCode(photoPresentationTimestampUs);
        result = 31 * result + Long.hashCode(videoStartPosition);
        result = 31 * result + Long.hashCode(videoSize);
        return result;
    }

    @Override
    public String toString() {
        // Lists all five fields in one line, for logs and debugging.
        return "Motion photo metadata: photoStartPosition="
                + photoStartPosition
                + ", photoSize="
                + photoSize
                + ", photoPresentationTimestampUs="
                + photoPresentationTimestampUs
                + ", videoStartPosition="
                + videoStartPosition
                + ", videoSize="
                + videoSize;
    }
}
