// Stand-in for the parcelable config request of ConfigService.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigRequest implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }
}
