/*
 * Carries one network call's outcome (result, nonOkResult, exception, HTTP status, send time and
 * url) and parcels it field by field. It implements ResultEvent, ExceptionEvent and
 * HttpStatusEvent, so the failure checks and the resolver can read its status and exception.
 * Writing and reading must keep the same field order.
 */
package com.dorrebex.android.restcommunication.results

import android.os.Parcel
import android.os.Parcelable
import parcel.serialization.ExceptionParceler
import parcel.serialization.ObjectParceler

/**
 * Represents performed network call and its basic metadata.
 */
class ResponseEvent<out T>(

    override val result: T? = null,

    val nonOkResult: Any? = null,

    override val exception: Exception? = null,

    /**
     * HTTP status code of the network call, if any.
     */
    override val httpStatus: Int? = null,

    private val requestSentAtMillis: Long? = null,

    /**
     * Originally executed request metadata
     */
    val url: String? = "") : ResultEvent<T?>, ExceptionEvent, HttpStatusEvent {
    companion object {
        @JvmField()
        val CREATOR: Parcelable.Creator<ResponseEvent<*>> = ResponseEventCreator()
    }

    class ResponseEventCreator : Parcelable.Creator<ResponseEvent<*>> {
        override fun newArray(size: Int): Array<ResponseEvent<*>?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): ResponseEvent<*> {
            // Reads fields in the order writeToParcel wrote them. For each nullable number, a flag
            // int is read first and the value only when the flag is non-zero: flag 1 then 404
            // gives status 404, and flag 0 gives null.
            return ResponseEvent(ObjectParceler.readValue(parcel),
                                 ObjectParceler.readValue(parcel),
                                 ExceptionParceler.readException(parcel),
                                 if (parcel.readInt() == 0) null else parcel.readInt(),
                                 if (parcel.readInt() == 0) null else parcel.readLong(),
                                 parcel.readString())
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ObjectParceler.writeValue(result, parcel, flags)
        ObjectParceler.writeValue(nonOkResult, parcel, flags)
        ExceptionParceler.writeException(exception, parcel, flags)
        // nullable values are written with a presence flag (0 = null, 1 = value follows)
        val status = httpStatus
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        val sentAtMillis = requestSentAtMillis
        if (sentAtMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sentAtMillis)
        }
        // The url is written last, so it is read last; a null url comes back null rather than the
        // empty-string default.
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Includes only non-null parts, showing class names for result and nonOkResult and only the
     * message for the exception. For example, url /a with status 500 gives ResponseEvent(url=/a,
     * status=500, ).
     */
    override fun toString(): String = "ResponseEvent(${url?.let { "url=$it, " } ?: ""}" +
        "${httpStatus?.toString()?.let { "status=${it}, " } ?: ""}" +
        "${result?.javaClass?.name?.let { "result=${it}, " } ?: ""}" +
        "${nonOkResult?.javaClass?.name?.let { "nonOkResult=${it}, " } ?: ""}" +
        "${exception?.message?.let { "exception=${it}, " } ?: ""})"
}
