/*
 * Typed response carrying FinishParkingOptions. It is built empty through the no-arg constructor
 * or restored from a Parcel through CREATOR.
 */
package parking

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import eu.pelravex.vas.entity.TypedResponse

class FinishParkingResult : TypedResponse<FinishParkingOptions> {
    constructor() : super()
    constructor(inParcel: Parcel) : super(inParcel) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinishParkingResult> = ParcelCreator(FinishParkingResult::class.java)
    }
}
