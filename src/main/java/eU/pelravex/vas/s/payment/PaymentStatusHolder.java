/*
 * Wraps a PaymentStatus.Type so it can cross Parcel boundaries. The type is written as its enum
 * name and read back with valueOf.
 */
package eu.pelravex.vas.s.payment;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus;

public final class PaymentStatusHolder implements Parcelable {
    public static final Parcelable.Creator<PaymentStatusHolder> CREATOR = new PaymentStatusCreator();
    private final PaymentStatus.Type type;

    public PaymentStatusHolder(PaymentStatus.Type type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final PaymentStatus.Type getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the enum name is written. The creator must read exactly one string in return.
        parcel.writeString(this.type.name());
    }

    public static final class PaymentStatusCreator implements Parcelable.Creator<PaymentStatusHolder> {
        @Override // android.os.Parcelable.Creator
        public final PaymentStatusHolder createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException when the parcel holds a name that is not a
            // constant of the type.
            return new PaymentStatusHolder(PaymentStatus.Type.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final PaymentStatusHolder[] newArray(int i) {
            return new PaymentStatusHolder[i];
        }
    }
}
