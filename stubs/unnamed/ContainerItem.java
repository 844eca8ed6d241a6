// Stand-in for Media3's MotionPhotoDescription.ContainerItem: an item's length, padding and MIME type.
package unnamed;

public final class ContainerItem {
    public final long length;
    public final long padding;
    public final String mime;

    public ContainerItem(long length, long padding, String mime) {
        this.length = length;
        this.padding = padding;
        this.mime = mime;
    }
}
