/*
 * Holds one optional Long that survives state saving through a Bundle under STATE_KEY.
 * writeToParcel writes a 0 marker for null, or 1 followed by the value, and Creator reads the
 * marker first, so 42 is stored as [1, 42] and null as [0]. restore returns an empty state for a
 * null bundle but throws IllegalArgumentException when a non-null bundle lacks the key.
 */
package eu.pelravex.vas.standalone.parking

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import parcel.serialization.getParcelable

internal class SavedState(
    var value: Long? = null
) : Parcelable {

    fun saveState(bundle: Bundle) {
        bundle.putParcelable("STATE_KEY", this)
    }

    override fun describeContents(): Int = 0

    fun clear() {
        value = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(value!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = Creator()

        fun restore(bundle: Bundle?): SavedState {
            return if (bundle == null) {
                SavedState()
            } else {
                bundle.getParcelable("STATE_KEY", SavedState::class) ?: throw IllegalArgumentException(
                    "Expected argument 'STATE_KEY' not found"
                )
            }
        }
    }

    class Creator : Parcelable.Creator<SavedState> {

        override fun createFromParcel(parcel: Parcel): SavedState {
            return SavedState(if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<SavedState?> {
            return arrayOfNulls(size)
        }
    }
}
