/*
 * Holds the single authCode value of a JSON response, read through Moshi's generated adapter. It
 * can be passed in a Parcel by writing and reading that one string.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCodeResponse(
    @Json(name = "authCode")
    val authCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthCodeResponse> = object : Parcelable.Creator<AuthCodeResponse> {
            override fun createFromParcel(parcel: Parcel): AuthCodeResponse {
                // Reads back the one string written by writeToParcel; a null there throws at the
                // non-null assertion.
                return AuthCodeResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<AuthCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
