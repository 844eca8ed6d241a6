/*
 * Client-side Binder proxy for ConfigService. Each call gets a parcel from the base proxy, writes
 * its single argument into it and sends it under its own transaction code: 1 for the listener, 2
 * for the level, 3 for the request.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ConfigServiceProxy extends BaseBinderProxy implements ConfigService {
    public ConfigServiceProxy(IBinder iBinder, String descriptor, int mode) {
        super(iBinder, descriptor, mode);
    }

    @Override
    public final void setLevel(int level) {
        Parcel data = obtainData();
        data.writeInt(level);
        // Code 2 must match what the receiving side expects for setLevel. Code 3 is used for
        // setRequest and code 1 for setListener.
        sendTransaction(2, data);
    }

    @Override
    public final void setRequest(final ConfigRequest request) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, request);
        sendTransaction(3, data);
    }

    @Override
    public final void setListener(ConfigListener listener) {
        Parcel data = obtainData();
        // The listener goes over as a binder object rather than flattened data, so the other
        // process can call back through it.
        ParcelUtil.writeStrongBinder(data, listener);
        sendTransaction(1, data);
    }
}
