/*
 * Models a subarea by numeric id and name, marked for JSON and passable through a Parcel.
 */
package eu.pelravex.vas.location3

import android.os.Parcel
import android.os.Parcelable
import eu.pelravex.vas.model.json.Json

@Json
data class SubareaLocation(
    val id: Long,
    val name: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The id is written before the name. createFromParcel reads them in this same order, and a
     * null name fails its !! check.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    class SubareaLocationCreator : Parcelable.Creator<SubareaLocation> {
        override fun createFromParcel(parcel: Parcel): SubareaLocation =
            SubareaLocation(id = parcel.readLong(), name = parcel.readString()!!)

        override fun newArray(size: Int): Array<out SubareaLocation?>? = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubareaLocation> = SubareaLocationCreator()
    }
}
