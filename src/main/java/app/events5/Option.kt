/*
 * Moves an id/text pair through an Android Parcel.
 */
package app.events5

import android.os.Parcel
import android.os.Parcelable

data class Option(val id: String, val text: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The id is written before text, and createFromParcel reads them in the same order; reordering
     * one side alone swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(text)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = OptionCreator()
    }

    class OptionCreator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option = with(parcel) {
            Option(
                id = readString() ?: "",
                text = readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
