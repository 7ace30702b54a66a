/*
 * Runs one tagged call at a time and routes its outcome through the action provider. execute marks
 * the state as in progress, dispatches OperationStartEvent and calls executorCall. The executor's
 * subscription for the tag dispatches OperationEndEvent and then an OperationResultAction. That
 * action's handler clears inProgress and passes the result to the callback. OperationState is
 * saved and restored through the StateRegistry, so a stopped call can be run again with its last
 * parameter.
 */
package com.dorrebex.android.restcommunication

import actions.ActionHandler
import action.provider.ExtendedActionProvider
import android.os.Parcel
import android.os.Parcelable
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.restcommunication.results.OperationResultAction
import com.dorrebex.android.restcommunication.results.ResultEvent
import parcel.serialization.ObjectParceler

class OperationImpl<Param, CALL : Any, Result : Any?>(
    private val executor: TaggedCallRegistry<out ResultEvent<*>, String, CALL>,
    private val executorCall: (Param, String) -> Unit,
    private val tag: String,
    override val actionProvider: ExtendedActionProvider,
    stateRestorer: eu.pelravex.android.lifecycle.StateRegistry,
) : Operation<Param, Result>, eu.pelravex.android.lifecycle.StateSaver<OperationImpl.OperationState<Param>> {
    /**
     * Starts as a no-op, so results that arrive before onResult or setCallback is called are
     * dropped.
     */
    private var callback: (Param, Result) -> Unit = { _, _ -> }
    private var state: OperationState<Param> = OperationState<Param>(null, false, false)

    init {
        // Saved state is keyed by the tag, so each tag maps to one operation's state slot.
        stateRestorer.register(stateKey(), this)
        val operationResultAction = actionProvider.get(OperationResultAction::class.java);
        operationResultAction.addHandler { action: OperationResultAction<*>, value: RestResult? ->
            state.inProgress = false
            // Null, empty and pending results only clear inProgress, and the callback is not
            // called.
            if (value != null && value != RestResult.EmptyResult && value != RestResult.PendingResult) {
                if (value == RestResult.CancelledResult) {
                    notifyResult(action.event.result as Result)
                } else if (value == RestResult.StoppedResult) {
                    // A stopped call runs again with the saved parameter. inProgress was cleared
                    // above, so execute does not skip it.
                    this.execute(state.param as Param)
                } else if (value is RestResult.SuccessResult<*>) {
                    notifyResult(value.result as Result)
                }
            }
        }
        actionProvider.get(OperationStartEvent::class.java)
            .addHandler(StartEventNoOpHandler)
        actionProvider.get(OperationEndEvent::class.java)
            .addHandler(EndEventNoOpHandler)

        // For every event on this tag, the end event is dispatched before the result action.
        executor.subscribe(tag) { event ->
            sendEndEvent()
            actionProvider.dispatch(OperationResultAction(event))
        }
    }

    override fun onResult(result: ValueAction<in Result>): ResultOperation<Param, Result> {
        return setCallback { _, value -> result.execute(value) }
    }

    private fun stateKey(): String {
        return "OperationImpl_$tag"
    }

    private fun notifyResult(result: Result) {
        callback(state.param as Param, result)
    }

    fun setCallback(callback: (Param, Result) -> Unit): ResultOperation<Param, Result> {
        this.callback = callback
        return this
    }

    private fun sendEndEvent() {
        state.endEventCalled = true;
        actionProvider.dispatch(OperationEndEvent())
    }

    /**
     * Does nothing unless a call is running. The end event is sent here only if the subscription
     * has not already sent it.
     */
    override fun cancel() {
        if (state.inProgress) {
            executor.cancel(tag)
            if (!state.endEventCalled) {
                sendEndEvent()
            }
            state.inProgress = false
        }
    }

    /**
     * A call made while another is running is ignored, not queued. Resetting endEventCalled lets a
     * later cancel send a new end event.
     */
    override fun execute(param: Param) {
        if (!state.inProgress) {
            state.inProgress = true
            state.param = param
            state.endEventCalled = false
            actionProvider.dispatch(OperationStartEvent())
            executorCall(param, tag)
        }
    }

    override fun onSaveInstanceState(): OperationState<Param> {
        return state
    }

    /**
     * Restored state is ignored while a call is running, so the live call keeps its state.
     * Otherwise the argument must not be null.
     */
    override fun onRestoreInstanceState(state: OperationState<Param>?) {
        if (!this.state.inProgress) {
            this.state = state!!
        }
    }

    /**
     * onSaveInstanceState returns this instance itself, not a copy.
     */
    class OperationState<P>(var param: P?, var inProgress: Boolean, var endEventCalled: Boolean) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match createFromParcel: param first, then inProgress and endEventCalled
         * as 1 or 0 ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ObjectParceler.writeValue(param, parcel, flags)
            parcel.writeInt(if (inProgress) 1 else 0)
            parcel.writeInt(if (endEventCalled) 1 else 0)
        }

        class OperationStateCreator : Parcelable.Creator<OperationState<*>> {
            override fun createFromParcel(parcel: Parcel): OperationState<*> {
                return OperationState<Any?>(
                    ObjectParceler.readValue(
                        parcel
                    )
                    , parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            override fun newArray(i: Int): Array<OperationState<*>?> {
                return arrayOfNulls(i)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OperationState<*>> = OperationStateCreator()
        }
    }

    private object EndEventNoOpHandler : ActionHandler<OperationEndEvent, Void?> {
        override fun handle(event: OperationEndEvent, value: Void?) {
            // DO NOTHING
        }
    }

    private object StartEventNoOpHandler : ActionHandler<OperationStartEvent, Void?> {
        override fun handle(event: OperationStartEvent, value: Void?) {
            // DO NOTHING
        }
    }
}
