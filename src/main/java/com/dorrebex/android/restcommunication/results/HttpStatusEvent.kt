package com.dorrebex.android.restcommunication.results

import android.os.Parcelable

/**
 * Marks [ResultEvent] that can provide [httpStatus].
 */
interface HttpStatusEvent : Parcelable {
    /**
     * Represents the HTTP status from network call, if any.
     */
    val httpStatus: Int?
}
