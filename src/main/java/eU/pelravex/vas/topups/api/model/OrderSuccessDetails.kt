/*
 * Carries a success message and an optional path, read from JSON and passed through a Parcel. In
 * the parcel, message is written before path and read back in the same order.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderSuccessDetails(

	@Json(name = "message")
	val message: String,

	@Json(name = "path")
	val path: String? = null
) : Parcelable {
	/**
	 * A null at the message position throws here; path may come back null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!, parcel.readString()
	)

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(message)
		dest.writeString(path)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderSuccessDetails> = object : Parcelable.Creator<OrderSuccessDetails> {
			override fun createFromParcel(parcel: Parcel) = OrderSuccessDetails(parcel)

			override fun newArray(size: Int): Array<OrderSuccessDetails?> = arrayOfNulls(size)
		}
	}
}
