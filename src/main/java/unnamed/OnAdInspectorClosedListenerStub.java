/*
 * Binder stub that turns incoming transaction code 1 into an onAdInspectorClosed callback.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnAdInspectorClosedListenerStub extends ServiceStubBase implements AdInspectorClosedListener {
    public OnAdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean onTransactCode(int code, Parcel data, Parcel reply) {
        // Other codes return false, so they are not handled here.
        if (code != 1) {
            return false;
        }
        AdErrorParcel error = (AdErrorParcel) ParcelUtil.readTyped(data, AdErrorParcel.CREATOR);
        // The parcel must contain nothing after the optional error, which may be null.
        ParcelUtil.enforceNoDataAvail(data);
        onAdInspectorClosed(error);
        reply.writeNoException();
        return true;
    }
}
