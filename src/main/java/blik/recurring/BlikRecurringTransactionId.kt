/*
 * A Parcelable key for a recurring transaction, made of a millisecond timestamp and a numeric id,
 * and usable as an AccountTransaction2. Parceling writes and reads the date first and the id
 * second. equals and hashCode both use the two fields, so a restored id matches the original.
 */
package blik.recurring

import android.os.Parcel
import android.os.Parcelable

class BlikRecurringTransactionId(
    val dateInMillis: Long,
    val id: Long
) : Parcelable, AccountTransaction2 {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(dateInMillis)
        writeLong(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlikRecurringTransactionId) return false
        if (dateInMillis != other.dateInMillis) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds both longs with the usual 31 multiplier, for example dateInMillis 0 and id 5 give
        // 31*0+5 = 5.
        var result = dateInMillis.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlikRecurringTransactionId(dateInMillis=$dateInMillis, id=$id)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlikRecurringTransactionId> =
            BlikRecurringTransactionIdCreator()
    }

    class BlikRecurringTransactionIdCreator : Parcelable.Creator<BlikRecurringTransactionId> {
        /**
         * Both fields are longs, so reading them in the wrong order would silently swap date and
         * id rather than fail.
         */
        override fun createFromParcel(source: Parcel) = BlikRecurringTransactionId(
            dateInMillis = source.readLong(),
            id = source.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<BlikRecurringTransactionId?>(size)
    }

}
