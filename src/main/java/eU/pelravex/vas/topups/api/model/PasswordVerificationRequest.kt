/*
 * Carries an auth type, an installation code and a string map of parameters, read from JSON and
 * passed through a Parcel. The parcel holds the two strings, then the map's entry count, then each
 * key followed by its value.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
data class PasswordVerificationRequest(

	@Json(name = "authType")
	val authType: String,

	@Json(name = "installationCode")
	val installationCode: String,

	@Json(name = "parameters")
	val parameters: Map<String, String>
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt().let { size ->
			LinkedHashMap<String, String>(size).also { map ->
				repeat(size) {
					map[parcel.readString()!!] = parcel.readString()!!
				}
			}
		}

	)

	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(authType)
		dest.writeString(installationCode)
		dest.writeInt(parameters.size)
		// Example: {"a":"1","b":"2"} writes 2, "a", "1", "b", "2".
		parameters.forEach { param ->
			dest.writeString(param.key)
			dest.writeString(param.value)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PasswordVerificationRequest> = object : Parcelable.Creator<PasswordVerificationRequest> {
			override fun createFromParcel(parcel: Parcel) = PasswordVerificationRequest(parcel)

			override fun newArray(size: Int): Array<PasswordVerificationRequest?> = arrayOfNulls(size)
		}
	}
}
