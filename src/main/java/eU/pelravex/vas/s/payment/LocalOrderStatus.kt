/*
 * Holds an order state with an optional path and message, compared by value and passed between
 * Android components as a Parcelable. The three fields go into the Parcel as strings in a fixed
 * order, the state by its enum name, and CREATOR reads them back in that same order.
 */
package eu.pelravex.vas.s.payment

import android.os.Parcel
import android.os.Parcelable

class LocalOrderStatus(val status: LocalOrderState, val path: String?, val message: String?) : Parcelable {
    enum class LocalOrderState {
        InProgress, Success, Failure
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalOrderStatus) return false

        if (status != other.status) return false
        if (path != other.path) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // A null path or message adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LocalOrderStatus(type=$status, path=$path, message=$message)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(path)
        dest.writeString(message)
    }

    internal class LocalOrderStatusCreator : Parcelable.Creator<LocalOrderStatus> {
        /**
         * valueOf throws if the stored name matches no LocalOrderState, so renaming a constant
         * breaks reading data written under the old name.
         */
        override fun createFromParcel(parcel: Parcel) = LocalOrderStatus(LocalOrderState.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<LocalOrderStatus>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalOrderStatus> = LocalOrderStatusCreator()
    }
}
