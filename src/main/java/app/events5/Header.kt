/*
 * Moves two optional text lines through an Android Parcel.
 */
package app.events5

import android.os.Parcel
import android.os.Parcelable

data class Header(
    val line1: String?,
    val line2: String?,
) : Parcelable {
    /**
     * writeToParcel and HeaderCreator must keep the same field order, line1 then line2, or the two
     * values come back swapped.
     */
    override fun describeContents() =0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(line1)
        writeString(line2)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Header> = HeaderCreator()

        class HeaderCreator : Parcelable.Creator<Header>{
            // A null written for either line reads back as null, so no default is needed here.
            override fun createFromParcel(parcel: Parcel) = with(parcel){
                Header(
                    line1 = readString(),
                    line2 = readString()
                )
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }
    }
}
