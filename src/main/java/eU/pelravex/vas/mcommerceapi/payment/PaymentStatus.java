/*
 * Parcelable payment status made of a Type and an optional message. It offers one factory per type
 * and shared constants that carry no message. toString prints only the type name, so the message
 * never appears in logs built from it.
 */
package eu.pelravex.vas.mcommerceapi.payment;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

public class PaymentStatus
        implements Parcelable
{

    public static final Creator<PaymentStatus> CREATOR = new ParcelCreator<>(PaymentStatus.class);
    /**
     * These constants hold a null message. Since equals is not overridden, a status built
     * separately with the same type is not equal to them, so compare by getType.
     */
    public static final PaymentStatus successStatus = success(null);
    public static final PaymentStatus failedStatus = failed(null);
    public static final PaymentStatus abortedStatus = aborted(null);
    public static final PaymentStatus errorStatus = error(null);
    public static final PaymentStatus timeoutStatus = timeout(null);
    public static final PaymentStatus unknownStatus = unknown(null);
    private final Type type;
    private final String message;

    public PaymentStatus(Type type, String message)
    {
        this.type = type;
        this.message = message;
    }

    protected PaymentStatus(Parcel in)
    {
        // Reads type then message, the same order writeToParcel writes them.
        type = ParcelUtils.readEnum(in, Type.class);
        message = in.readString();
    }

    public static PaymentStatus aborted(String message)
    {
        return new PaymentStatus(Type.ABORTED, message);
    }

    public static PaymentStatus error(String message)
    {
        return new PaymentStatus(Type.ERROR, message);
    }

    public static PaymentStatus failed(String message)
    {
        return new PaymentStatus(Type.FAILED, message);
    }

    public static PaymentStatus success(String message)
    {
        return new PaymentStatus(Type.SUCCESS, message);
    }

    public static PaymentStatus timeout(String message)
    {
        return new PaymentStatus(Type.TIMEOUT, message);
    }

    public static PaymentStatus unknown(String message)
    {
        return new PaymentStatus(Type.UNKNOWN, message);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getMessage()
    {
        return message;
    }

    public Type getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        return type.name();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The enum goes through ParcelUtils.writeEnum and is read back with readEnum, so the two
        // calls must stay paired.
        ParcelUtils.writeEnum(dest, type);
        dest.writeString(message);
    }

    public enum Type
    {
        SUCCESS, ABORTED, FAILED, ERROR, TIMEOUT, UNKNOWN
    }
}
