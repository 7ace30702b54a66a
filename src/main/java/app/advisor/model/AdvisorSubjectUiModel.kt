/*
 * Describes one advisor subject and parcels it by writing its own three fields, followed by the
 * nested AdvisorRequestUiModel written inline into the same Parcel.
 */
package app.advisor.model

import android.os.Parcel
import android.os.Parcelable

data class AdvisorSubjectUiModel(
    val name: String,
    val iconAbsolutePath: String,
    val requireLogIn: Boolean,
    val advisorRequestData: AdvisorRequestUiModel
) : Parcelable {
    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(iconAbsolutePath)
        // The Boolean is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        dest.writeInt(if (requireLogIn) 1 else 0)
        advisorRequestData.writeToParcel(dest, flags)
    }

    class AdvisorSubjectCreator : Parcelable.Creator<AdvisorSubjectUiModel> {
        override fun createFromParcel(parcel: Parcel): AdvisorSubjectUiModel {
            // The nested model is read last because writeToParcel appends it after the own fields;
            // reordering either side misaligns every following read.
            return AdvisorSubjectUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                AdvisorRequestUiModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AdvisorSubjectUiModel?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdvisorSubjectUiModel> = AdvisorSubjectCreator()
    }
}
