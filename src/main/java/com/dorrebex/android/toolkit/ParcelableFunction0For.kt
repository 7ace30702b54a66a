/*
 * A Parcelable function that always returns the element it wraps. writeToParcel hands the element
 * to ObjectParceler, and CREATOR reads it back into a new instance. The factory methods accept
 * only Parcelable or Serializable elements.
 */
package com.dorrebex.android.toolkit

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import parcel.serialization.ObjectParceler

class ParcelableFunction0For<out R>(
    private val element: R,
) : ParcelableFunction0<R> {
    override fun invoke(): R = element

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ObjectParceler.writeValue(element, parcel, flags)
    }

    class Creator : Parcelable.Creator<ParcelableFunction0For<*>> {
        override fun createFromParcel(parcel: Parcel): ParcelableFunction0For<*> =
            ParcelableFunction0For(ObjectParceler.readValue(parcel))

        override fun newArray(size: Int): Array<ParcelableFunction0For<*>?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFunction0For<*>> = Creator()

        fun <T : Parcelable> forParcelable(element: T): ParcelableFunction0For<T> =
            ParcelableFunction0For(element)

        fun <T : Serializable> forSerializable(element: T): ParcelableFunction0For<T> =
            ParcelableFunction0For(element)
    }
}
