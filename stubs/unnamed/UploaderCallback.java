// Stand-in for the result steps of ClientInfoUploader: 2 passes the fetched response on, 0 and 1 turn an unknown host or a socket failure into no signal.
package unnamed;

import android.util.Log;

public final class UploaderCallback implements Transformer {
    public final ClientInfoUploader uploader;
    public final int mode;

    public UploaderCallback(ClientInfoUploader uploader, int mode) {
        this.uploader = uploader;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object input) {
        if (this.mode == 2) {
            return input;
        }
        Log.w("DorbeVanAds", "client info upload failed", (Throwable) input);
        return null;
    }
}
