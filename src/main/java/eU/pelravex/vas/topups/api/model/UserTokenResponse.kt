/*
 * UserTokenResponse holds one required token string, which is read from JSON through Moshi and
 * carried between Android components as a Parcelable.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTokenResponse(@Json(name = "userToken") val userToken: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userToken)
    }

    class UserTokenResponseCreator : Parcelable.Creator<UserTokenResponse> {
        /**
         * The !! relies on writeToParcel having written a non-null token, so a parcel that holds
         * null at this position fails here.
         */
        override fun createFromParcel(source: Parcel): UserTokenResponse = UserTokenResponse(
                source.readString()!!
        )

        override fun newArray(size: Int): Array<UserTokenResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserTokenResponse> = UserTokenResponseCreator()
    }
}
