/*
 * A one-argument function that is also Parcelable, with describeContents defaulting to 0.
 */
package com.dorrebex.android.toolkit

import android.os.Parcelable

interface ParcelableFunction1<in P1, out R> : (P1) -> R, Parcelable {
    override fun describeContents(): Int = 0
}
