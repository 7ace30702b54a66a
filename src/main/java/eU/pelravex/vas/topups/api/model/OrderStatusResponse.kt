/*
 * Holds an order's status as three optional parts (in progress, failure and success), read from
 * JSON and passed through an Android Parcel. In the parcel, each nested object comes after its own
 * presence flag, in one fixed order.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusResponse(

	@Json(name = "inProgress")
	val inProgress: OrderInProgressDetails? = null,

	@Json(name = "failure")
	val failure: OrderFailureDetails? = null,

	@Json(name = "success")
	val success: OrderSuccessDetails? = null

) : Parcelable {
	/**
	 * Reads must mirror writeToParcel. A 0 flag means null and reads nothing more; any other value
	 * hands the parcel to that nested type's CREATOR.
	 */
	constructor(parcel: Parcel) : this(
		if(parcel.readInt() == 0) null else  OrderInProgressDetails.CREATOR.createFromParcel(parcel),
		if(parcel.readInt() == 0) null else  OrderFailureDetails.CREATOR.createFromParcel(parcel),
		if(parcel.readInt() == 0) null else  OrderSuccessDetails.CREATOR.createFromParcel(parcel)
	)

	override fun describeContents(): Int = 0
	/**
	 * Example: with only failure set, this writes 0, then 1 followed by the failure's fields, then
	 * 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (inProgress == null) dest.writeInt(0) else {
			dest.writeInt(1)
			inProgress.writeToParcel(dest, flags)
		}
		if (failure == null) dest.writeInt(0) else {
			dest.writeInt(1)
			failure.writeToParcel(dest, flags)
		}
		if (success == null) dest.writeInt(0) else {
			dest.writeInt(1)
			success.writeToParcel(dest, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderStatusResponse> = object : Parcelable.Creator<OrderStatusResponse> {
			override fun createFromParcel(parcel: Parcel) = OrderStatusResponse(parcel)

			override fun newArray(size: Int): Array<OrderStatusResponse?> = arrayOfNulls(size)
		}
	}
}
