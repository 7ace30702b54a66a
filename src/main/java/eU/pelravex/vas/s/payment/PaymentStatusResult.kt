/*
 * Carries a payment's two outcomes, the status from the bank app and an optional local order
 * status, across a Parcel so it can travel as an intent extra. The writer and the Creator must use
 * the same field order: the enum name first, then a 0/1 presence flag, then the nested order
 * status when there is one.
 */
package eu.pelravex.vas.s.payment

import android.os.Parcel
import android.os.Parcelable

import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus

class PaymentStatusResult(
        val statusFromBankApp: PaymentStatus.Type,
        val statusFromFtqServer: LocalOrderStatus?
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentStatusResult) return false
        // Equality and hashCode both use only the two status fields, so two results with the same
        // statuses count as equal.
        if (statusFromBankApp != other.statusFromBankApp) return false
        if (statusFromFtqServer != other.statusFromFtqServer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusFromBankApp.hashCode()
        result = 31 * result + (statusFromFtqServer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentStatusResult(statusFromBankApp=$statusFromBankApp, statusFromFtqServer=$statusFromFtqServer)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The enum is stored by name, so on reading an unknown name makes valueOf throw and a null
        // string fails the non-null assertion.
        writeString(statusFromBankApp.name)
        if (statusFromFtqServer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            statusFromFtqServer.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatusResult> = PaymentStatusResultCreator()
    }

    class PaymentStatusResultCreator : Parcelable.Creator<PaymentStatusResult> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResult {
            return PaymentStatusResult(
                    PaymentStatus.Type.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        LocalOrderStatus.CREATOR.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<PaymentStatusResult?> {
            return arrayOfNulls(size)
        }
    }
}
