/*
 * Holds the data for an advisor request and parcels it by hand. The enum is written by its name
 * and restored with valueOf, while the last two ids may be null.
 */
package app.advisor.model

import android.os.Parcel
import android.os.Parcelable
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel

data class AdvisorRequestUiModel(
	val baseAddress: String,
	val msgTypeName: String,
	val productName: AdvisorMediumTypeModel,
	val messageSubject: String,
	val entryDocumentId: String?,
	val ekycProcessId: String?,
) : Parcelable {

	override fun describeContents() = 0

	/**
	 * The write order must match the read order in createFromParcel exactly, because a Parcel
	 * keeps no field names.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(baseAddress)
		dest.writeString(msgTypeName)
		dest.writeString(productName.name)
		dest.writeString(messageSubject)
		dest.writeString(entryDocumentId)
		dest.writeString(ekycProcessId)
	}

	class AdvisorRequestCreator : Parcelable.Creator<AdvisorRequestUiModel> {
		/**
		 * The first four reads use !! or valueOf, so a null string or an unknown enum name throws
		 * instead of producing a model.
		 */
		override fun createFromParcel(parcel: Parcel) = AdvisorRequestUiModel(
			parcel.readString()!!,
			parcel.readString()!!,
			AdvisorMediumTypeModel.valueOf(
				parcel.readString()!!
			),
			parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
		)

		override fun newArray(size: Int): Array<AdvisorRequestUiModel?> {
			return arrayOfNulls(size)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<AdvisorRequestUiModel> = AdvisorRequestCreator()
	}
}
