/*
 * Carries an in-progress message with a next-check delay in milliseconds, both required in JSON.
 * It parcels them as a string followed by an int and reads them back in that order.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInProgressDetails(
    @Json(name = "message")
    val message: String,
    @Json(name = "nextCheckInMillis")
    val nextCheckInMillis: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeInt(nextCheckInMillis)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInProgressDetails> = object : Parcelable.Creator<OrderInProgressDetails> {
            override fun createFromParcel(parcel: Parcel): OrderInProgressDetails {
                // Reads in the same order as writeToParcel, since a different order would misread
                // the Parcel. A null message throws at the non-null assertion.
                return OrderInProgressDetails(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<OrderInProgressDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
