package com.dorrebex.android.restcommunication

import com.dorrebex.android.actions.ResolvedBy
import android.os.Parcel
import android.os.Parcelable
import com.dorrebex.android.actions.ActionCaller
import com.dorrebex.android.actions.impl.NullableResultActionResolver

/**
 * Event dispatched when an operation starts.
 */
@ResolvedBy(NullableResultActionResolver::class)
class OperationStartEvent : ActionCaller<Void?>, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one marker int even though the event has no state; createFromParcel must read exactly
     * this int back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class OperationStartEventCreator : Parcelable.Creator<OperationStartEvent> {
        override fun createFromParcel(parcel: Parcel): OperationStartEvent {
            // Consumes the marker int so the parcel position stays aligned for following values.
            parcel.readInt()
            return OperationStartEvent()
        }

        override fun newArray(i: Int): Array<OperationStartEvent?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationStartEvent> = OperationStartEventCreator()
    }
}
