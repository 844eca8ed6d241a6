/*
 * Binder stub that answers transaction codes 1 and 2 with a success reply and returns false for
 * every other code. Its notification and reset hooks do nothing.
 */
package unnamed;

import android.os.Parcel;

public final class VpnServiceStub extends ServiceStubBase implements ServiceCallback {
   @Override
   public final void onNotified(int value) {
   }

   @Override
   public final boolean onTransactCode(int code, Parcel data, Parcel reply) {
      if (code != 1) {
         if (code != 2) {
            return false;
         } else {
            // Code 2 reads and discards one int, then checks that the parcel holds no further data
            // before writing the reply.
            data.readInt();
            ParcelUtil.enforceNoDataAvail(data);
            reply.writeNoException();
            return true;
         }
      } else {
         reply.writeNoException();
         return true;
      }
   }

   @Override
   public final void onReset() {
   }

   public VpnServiceStub(String descriptor) {
      super(descriptor);
   }
}
