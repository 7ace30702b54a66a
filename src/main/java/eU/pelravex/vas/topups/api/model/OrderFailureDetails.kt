/*
 * Carries a failure message and an optional path from JSON, with path defaulting to null when
 * absent. It parcels both strings in that order, message first, and reads them back the same way.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderFailureDetails(
    @Json(name = "message")
    val message: String,
    @Json(name = "path")
    val path: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderFailureDetails> = object : Parcelable.Creator<OrderFailureDetails> {
            override fun createFromParcel(parcel: Parcel): OrderFailureDetails {
                // Fields are read in the order writeToParcel wrote them. Message must be non-null,
                // while path may come back null.
                return OrderFailureDetails(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<OrderFailureDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
