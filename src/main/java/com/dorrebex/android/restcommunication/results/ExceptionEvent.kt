package com.dorrebex.android.restcommunication.results

import android.os.Parcelable

/**
 * Marks [ResultEvent] that can provide [exception].
 */
interface ExceptionEvent : Parcelable {
    /**
     * Exception of network call that went wrong, if any.
     */
    val exception: Exception?
}
