/*
 * Packs two values of any types into one Parcelable by handing each to ObjectParceler. The Creator
 * reads them back in the order writeToParcel wrote them, first then second, so the two sides must
 * stay in step.
 */
package com.dorrebex.android.toolkit

import android.os.Parcel
import android.os.Parcelable
import parcel.serialization.ObjectParceler

@Suppress("unused")
data class ParcelablePair<F, S>(
    val first: F,
    val second: S,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ObjectParceler.apply {
            writeValue(first, parcel, flags)
            writeValue(second, parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ParcelablePair<*, *>> {

        override fun createFromParcel(parcel: Parcel): ParcelablePair<*, *> {
            val parceler = ObjectParceler
            // Element types are not recorded, so the rebuilt pair is typed Any? on both sides, and
            // callers must cast its members.
            return ParcelablePair<Any?, Any?>(
                parceler.readValue(parcel),
                parceler.readValue(parcel),
            )
        }

        override fun newArray(size: Int): Array<ParcelablePair<*, *>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelablePair<*, *>> = Creator()
    }
}
