/*
 * Models a REST call's outcome as a parcelable sealed type: four stateless singleton states and
 * SuccessResult carrying a value. Each singleton writes one int, and its creator reads it back and
 * returns the same object, so identity comparisons still hold after unparceling. SuccessResult
 * delegates its value to ObjectParceler.
 */
package com.dorrebex.android.restcommunication

import android.os.Parcel
import android.os.Parcelable
import parcel.serialization.ObjectParceler

sealed class RestResult : Parcelable {

    /**
     * No variant overrides this, so every one reports 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Singleton states carry no data; the int they write is only a marker.
     */
    object PendingResult : RestResult() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingResult> {

            override fun createFromParcel(parcel: Parcel): PendingResult {
                // Consumes the int written by writeToParcel so the parcel stays aligned for
                // whatever is read next; its value is ignored.
                parcel.readInt()
                return PendingResult
            }

            override fun newArray(size: Int): Array<PendingResult?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object EmptyResult : RestResult() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmptyResult> {

            override fun createFromParcel(parcel: Parcel): EmptyResult {
                parcel.readInt()
                return EmptyResult
            }

            override fun newArray(size: Int): Array<EmptyResult?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object StoppedResult : RestResult() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<StoppedResult> {

            override fun createFromParcel(parcel: Parcel): StoppedResult {
                parcel.readInt()
                return StoppedResult
            }

            override fun newArray(size: Int): Array<StoppedResult?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object CancelledResult : RestResult() {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CancelledResult> {

            override fun createFromParcel(parcel: Parcel): CancelledResult {
                parcel.readInt()
                return CancelledResult
            }

            override fun newArray(size: Int): Array<CancelledResult?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * result is written only through ObjectParceler, so its type must be one that ObjectParceler
     * handles.
     */
    class SuccessResult<T>(
        val result: T
    ) : RestResult() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SuccessResult<*>> {

                override fun createFromParcel(parcel: Parcel): SuccessResult<*> {
                    // The value's type parameter is not recorded, so the creator can only return
                    // SuccessResult<*>.
                    val result = ObjectParceler.readValue(parcel)
                    return SuccessResult(result)
                }

                override fun newArray(size: Int): Array<SuccessResult<*>?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            ObjectParceler.writeValue(result, dest, flags)
        }
    }
}
