/*
 * Client-side binder proxy that writes target registration calls into parcels and sends them with
 * transaction codes 1, 2 and 3. The order of writes in each method must match the order in which
 * the remote side reads them.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceProxy extends BaseBinderProxy implements TargetRegistry {
    @Override
    public final boolean registerTarget(WrappedObject nativeAdMetadataWriter, String key, String jsonSignals) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, nativeAdMetadataWriter);
        data.writeString(key);
        data.writeString(jsonSignals);
        Parcel reply = transactAndReadReply(1, data);
        // The reply carries the result as an int, where any nonzero value means true; the reply
        // parcel is recycled once it has been read.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final void unregisterTarget(WrappedObject nativeAdMetadataWriter) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, nativeAdMetadataWriter);
        // The call is sent one way, so nothing is read back and it does not report whether the
        // target was removed.
        transactOneWay(2, data);
    }

    @Override
    public final boolean registerTargetWithCallback(WrappedObject nativeAdMetadataWriter, ServiceCallback service) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, nativeAdMetadataWriter);
        ParcelUtil.writeValue(data, service);
        Parcel reply = transactAndReadReply(3, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public ServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
