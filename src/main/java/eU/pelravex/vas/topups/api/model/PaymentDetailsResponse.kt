/*
 * Carries a parameter map, a service id and an order id, annotated for Moshi JSON and written to a
 * Parcel field by field. In the parcel the map comes first, as its entry count followed by
 * alternating keys and values, and then serviceId and orderId.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class PaymentDetailsResponse(

	@Json(name = "parameters")
	val parameters: Map<String, String>,

	@Json(name = "serviceId")
	val serviceId: String,

	@Json(name = "orderId")
	val orderId: String
) : Parcelable {
	/**
	 * The count decides how many key/value pairs are read before the two ids, so any mismatch with
	 * writeToParcel shifts every later field. A null string at any position throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { size ->
			LinkedHashMap<String, String>(size).also { map ->
				repeat(size) {
					map[parcel.readString()!!] = parcel.readString()!!
				}
			}
		},
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(parameters.size)
		parameters.forEach { param ->
			dest.writeString(param.key)
			dest.writeString(param.value)
		}
		dest.writeString(serviceId)
		dest.writeString(orderId)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentDetailsResponse> = object : Parcelable.Creator<PaymentDetailsResponse> {
			override fun createFromParcel(parcel: Parcel) = PaymentDetailsResponse(parcel)

			override fun newArray(size: Int): Array<PaymentDetailsResponse?> = arrayOfNulls(size)
		}
	}
}
