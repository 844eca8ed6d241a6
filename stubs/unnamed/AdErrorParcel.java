// Stand-in for the ads SDK's AdErrorParcel: code and message.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorParcel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel source) {
            return new AdErrorParcel(source.readInt(), source.readString());
        }

        public Object[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };
    public final int code;
    public final String message;

    public AdErrorParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }
}
