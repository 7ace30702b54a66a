/*
 * Immutable network result that holds a status code and an optional exception, written to a Parcel
 * and read back in the same order.
 */
package eu.pelravex.operations.network;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkResultImpl implements NetworkResult {

    private final int statusCode;
    private final Exception error;

    public NetworkResultImpl(int statusCode, Exception error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public static NetworkResult ofError(Exception error) {
        // Status 0 means there is no code, so the dispatcher acts only on the error.
        return new NetworkResultImpl(0, error);
    }

    public static NetworkResult ofStatus(int status) {
        return new NetworkResultImpl(status, null);
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Exception getError() {
        return this.error;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);
        // The exception is stored through Java serialization; the Parcel constructor reads the int
        // first and then the serializable, which matches this order.
        dest.writeSerializable(this.error);
    }

    protected NetworkResultImpl(Parcel in) {
        this.statusCode = in.readInt();
        this.error = (Exception) in.readSerializable();
    }

    public static final Parcelable.Creator<NetworkResultImpl> CREATOR = new Parcelable.Creator<NetworkResultImpl>() {
        public NetworkResultImpl createFromParcel(Parcel source) {
            return new NetworkResultImpl(source);
        }

        public NetworkResultImpl[] newArray(int size) {
            return new NetworkResultImpl[size];
        }
    };
}
