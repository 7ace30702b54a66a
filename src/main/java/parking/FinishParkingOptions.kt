/*
 * Holds the finish-parking options: an optional date window and an optional interval list, made
 * Parcelable by hand. writeToParcel and FinishParkingOptionsCreator must write and read the fields
 * in the same order, or values shift.
 */
package parking

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.model.json.Json
import java.util.Calendar

@Json
data class FinishParkingOptions(val possibleInFuture: Boolean, val minDate: Calendar?, val maxDate: Calendar?, val intervals: List<Int>?) : Parcelable {

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (possibleInFuture) 1 else 0)
        parcel.writeSerializable(minDate)
        parcel.writeSerializable(maxDate)
        // A 0/1 flag separates a null list from a present one, so an empty list comes back empty,
        // not null. For example, [15, 30] writes 1, 2, 15, 30.
        if (intervals == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        val size = intervals!!.size
        parcel.writeInt(size)
        for (integer in intervals!!) {
            parcel.writeInt(integer.toInt())
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinishParkingOptions> = FinishParkingOptionsCreator()
    }

    class FinishParkingOptionsCreator : Parcelable.Creator<FinishParkingOptions> {
        override fun createFromParcel(parcel: Parcel): FinishParkingOptions {
            // Any nonzero int reads as true, which matches the 1 written for true.
            val possibleInFuture = parcel.readInt() != 0
            val filterFrom = parcel.readSerializable() as Calendar?
            val filterTo = parcel.readSerializable() as Calendar?
            val readInt = parcel.readInt()
            // Flag 0 means the list was null. Otherwise the next int is the count, and that many
            // ints follow.
            return if (readInt == 0) {
                FinishParkingOptions(possibleInFuture, filterFrom, filterTo, null)
            } else FinishParkingOptions(possibleInFuture, filterFrom, filterTo, List(
                    parcel.readInt()) { parcel.readInt() })
        }

        override fun newArray(i: Int): Array<FinishParkingOptions?> {
            return arrayOfNulls(i)
        }
    }
}
