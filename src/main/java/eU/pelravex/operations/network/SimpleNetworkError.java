/*
 * Holds an HTTP status code and an exception for a network failure and carries them across a
 * Parcel. ofStatus leaves the exception null and ofException sets the status to 0, so a caller can
 * tell which kind it holds.
 */
package eu.pelravex.operations.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SimpleNetworkError implements NetworkError {
    public static final Parcelable.Creator<SimpleNetworkError> CREATOR = new ClassParcelableCreator<SimpleNetworkError>(SimpleNetworkError.class);
    private final int statusCode;
    private final Exception exception;

    public SimpleNetworkError(int statusCode, Exception exception) {
        this.statusCode = statusCode;
        this.exception = exception;
    }

    public static NetworkError ofStatus(int status) {
        return new SimpleNetworkError(status, null);
    }

    public static NetworkError ofException(Exception e) {
        return new SimpleNetworkError(0, e);
    }

    /**
     * Reads the int and then the serialized exception, the same order writeToParcel uses.
     */
    public SimpleNetworkError(Parcel in) {
        statusCode = in.readInt();
        exception = (Exception) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        // The exception goes through Java serialization, so it and everything it references must
        // be serializable for this to succeed.
        dest.writeSerializable(exception);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
