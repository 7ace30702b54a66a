package com.dorrebex.android.restcommunication.results

import android.os.Parcelable

/**
 * Represents performed network call with possible result.
 */
interface ResultEvent<out T> : Parcelable {
    /**
     * Result of network call.
     */
    val result: T
}
