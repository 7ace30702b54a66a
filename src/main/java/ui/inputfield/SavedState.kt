/*
 * Parcelable holder for an input field's hint and text, written as two CharSequences with
 * TextUtils so styling spans can survive the parcel round trip.
 */
package ui.inputfield

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class SavedState(
    val hintMessage: CharSequence,
    val text: CharSequence
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(hintMessage, dest, flags)
        TextUtils.writeToParcel(text, dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // Kotlin evaluates arguments left to right, so the first read is the hint and the
                // second the text, matching the order in writeToParcel.
                return SavedState(
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
