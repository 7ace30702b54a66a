/*
 * A Parcelable key for a recurring payment, made of merchant id, acquirer id and alias, and also
 * usable as an AccountTransaction2. equals and hashCode cover all three fields, so an id rebuilt
 * from a Parcel matches the one that was written.
 */
package blik.recurring

import android.os.Parcel
import android.os.Parcelable

class BlikRecurringPaymentId(
    val merchantId: String,
    val acquirerId: Int,
    val alias: String
) : Parcelable, AccountTransaction2 {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The write order must match createFromParcel, because fields are read back by position
        // and not by name.
        writeString(merchantId)
        writeInt(acquirerId)
        writeString(alias)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlikRecurringPaymentId) return false

        if (merchantId != other.merchantId) return false
        if (acquirerId != other.acquirerId) return false
        if (alias != other.alias) return false

        return true
    }

    override fun hashCode(): Int {
        var result = merchantId.hashCode()
        // Combines the same three fields that equals compares, so equal ids always produce equal
        // hashes.
        result = 31 * result + acquirerId.hashCode()
        result = 31 * result + alias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlikRecurringPaymentId(merchantId=$merchantId, acquirerId=$acquirerId, alias=$alias)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlikRecurringPaymentId> = BlikRecurringPaymentIdCreator()
    }

    class BlikRecurringPaymentIdCreator : Parcelable.Creator<BlikRecurringPaymentId> {
        /**
         * readString may return null, and orEmpty turns that into an empty string so the non-null
         * properties can be built.
         */
        override fun createFromParcel(source: Parcel) = BlikRecurringPaymentId(
            merchantId = source.readString().orEmpty(),
            acquirerId = source.readInt(),
            alias = source.readString().orEmpty()
        )

        override fun newArray(size: Int) = arrayOfNulls<BlikRecurringPaymentId?>(size)
    }

}
