package unnamed;

import android.os.Parcel;

public abstract class OnAdInspectorClosedListenerStub extends AdsBinderStub implements AdInspectorClosedListener {
    public OnAdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        AdErrorParcel error = (AdErrorParcel) ParcelHelper.readTyped(data, AdErrorParcel.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        onAdInspectorClosed(error);
        reply.writeNoException();
        return true;
    }
}
