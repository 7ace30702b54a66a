/*
 * Wraps a ResultEvent as a parcelable action whose RestResult is resolved by
 * DefaultOperationResultActionResolver through the aliased annotation. Parceling writes only the
 * event, and the creator rebuilds the action from that event alone.
 */
package com.dorrebex.android.restcommunication.results

import android.os.Parcel
import android.os.Parcelable
import com.dorrebex.android.actions.ResolvedBy as NavigationRouter
import com.dorrebex.android.actions.ActionCaller
import com.dorrebex.android.restcommunication.RestResult

/**
 * Action that indicates that an action of certain operation has finished with some clearly defined result.
 */
@NavigationRouter(DefaultOperationResultActionResolver::class)
class OperationResultAction<T>(val event: ResultEvent<T?>) : ActionCaller<RestResult>, Parcelable {
    companion object {
        @JvmField()
        val CREATOR: Parcelable.Creator<OperationResultAction<*>> = OperationResultActionCreator()
    }

    class OperationResultActionCreator : Parcelable.Creator<OperationResultAction<*>> {
        override fun newArray(size: Int): Array<OperationResultAction<out Any?>?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): OperationResultAction<*> {
            // Reads with this class's loader and asserts non-null, so a parcel holding a null
            // event throws here.
            val event = parcel.readParcelable<ResultEvent<Any?>>(OperationResultAction::class.java.classLoader)!!
            return OperationResultAction(event)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(event, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
