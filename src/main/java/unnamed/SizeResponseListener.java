/*
 * Records the width and height from a response's details when a configuration flag enables it;
 * errors are ignored.
 */
package unnamed;

public final class SizeResponseListener implements FrameListener2 {
    public int width = 0;
    public int height = 0;

    @Override
    public final synchronized void onResponse(Sample response) {
        if ((Boolean) ConfigHolder.instance.flags.get(FlagKeys.RECORD_RESPONSE_SIZE)) {
            try {
                SizeInfo sizeInfo = (SizeInfo) response.body.details;
                this.width = sizeInfo.width;
                this.height = sizeInfo.height;
            } catch (NullPointerException e) {
                return;
            }
        }
    }

    @Override
    public final void onError(MetadataEntry error) {}
}
