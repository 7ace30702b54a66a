/*
 * Parcelable value naming a seat position, its product id and an optional display name.
 */
package eu.pelravex.vas.productvariant

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class SeatData(val position: String, val productId: Long, val positionName: String?) : Parcelable {

    // Restores a SeatData in the order written by writeToParcel.
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readLong(), parcel.readString())

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(SeatData::class.java)
    }

    override fun describeContents() = 0

    /**
     * The field order here must match the private constructor's reads, or values shift when
     * restored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(position)
        parcel.writeLong(productId)
        parcel.writeString(positionName)
    }
}
