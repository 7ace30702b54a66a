/*
 * A zero-argument function that is also Parcelable, with describeContents defaulting to 0.
 */
package com.dorrebex.android.toolkit

import android.os.Parcelable

interface ParcelableFunction0<out R> : Function0<R>, Parcelable {
    override fun describeContents(): Int = 0
}
