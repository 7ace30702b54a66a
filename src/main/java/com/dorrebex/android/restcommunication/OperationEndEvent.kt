/*
 * Parcelable event with no fields. OperationImpl dispatches it when the executor reports an event
 * for its tag, or when a running call is cancelled before that happens.
 */
package com.dorrebex.android.restcommunication

import com.dorrebex.android.actions.ResolvedBy
import android.os.Parcel
import android.os.Parcelable
import com.dorrebex.android.actions.ActionCaller
import com.dorrebex.android.actions.impl.NullableResultActionResolver

/**
 * Event dispatched when an operation ends.
 */
@ResolvedBy(NullableResultActionResolver::class)
class OperationEndEvent : ActionCaller<Void?>, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes one int that carries no data; createFromParcel reads it back and discards it, so both
     * sides must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class OperationEndEventCreator : Parcelable.Creator<OperationEndEvent> {
        override fun createFromParcel(parcel: Parcel): OperationEndEvent {
            // Consumes the int written by writeToParcel so the parcel position stays correct, then
            // returns a fresh event.
            parcel.readInt()
            return OperationEndEvent()
        }

        override fun newArray(i: Int): Array<OperationEndEvent?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationEndEvent> = OperationEndEventCreator()
    }
}
