/*
 * PaymentExecutionReportRequest carries an execution status and an optional description. It is
 * read and written as JSON through Moshi and passed between Android components as a Parcelable, so
 * its parcel write order and read order must stay in step.
 */
package eu.pelravex.vas.topups.api.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentExecutionReportRequest(@Json(name = "status") @get:JvmName("status") val status: ExecutionStatus,
                                         @Json(name = "description") @get:JvmName("description") val description: String? = null) : PaymentReport, Parcelable {
    // A Kotlin property cannot override the Java interface's getters: they return the properties.
    override fun getStatus() = status
    override fun getDescription() = description

    override fun describeContents() = 0

    /**
     * Writes the status as its enum constant name and then the possibly null description, and
     * createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(description)
    }

    @JsonClass(generateAdapter = false)
    enum class ExecutionStatus(val value: String) {
        @Json(name = "Success")
        Success("Success"),
        @Json(name = "Aborted")
        Aborted("Aborted"),
        @Json(name = "Timeout")
        Timeout("Timeout"),
        @Json(name = "Failed")
        Failed("Failed"),
        @Json(name = "Error")
        Error("Error")
    }

    class PaymentExecutionReportRequestCreator : Parcelable.Creator<PaymentExecutionReportRequest> {
        /**
         * valueOf turns the parcelled name back into a constant, and the !! holds because
         * writeToParcel never writes a null status.
         */
        override fun createFromParcel(source: Parcel): PaymentExecutionReportRequest = PaymentExecutionReportRequest(
                ExecutionStatus.valueOf(source.readString()!!),
                source.readString()
        )

        override fun newArray(size: Int): Array<PaymentExecutionReportRequest?>
                = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentExecutionReportRequest> = PaymentExecutionReportRequestCreator()
    }
}
