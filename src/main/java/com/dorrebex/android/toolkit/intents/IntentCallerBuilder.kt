/*
 * Describes a fluent builder that takes a parameter of type P and yields an ActivityResult, with
 * optional chooser title, Intent transform and activity options, each returning the builder for
 * chaining. The default methods adapt many callback shapes (no-argument, intent only, code plus
 * intent, handler factory) by forwarding them to other onResult or onOkIntent overloads.
 */
package com.dorrebex.android.toolkit.intents

import android.content.Intent

import androidx.core.app.ActivityOptionsCompat

import androidx.activity.result.ActivityResult

import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.asConsumer

import intents.IntentHandlerFactory

interface IntentCallerBuilder<P> : ParamResultAction<P, ActivityResult> {

    fun withChooser(chooserTitle: CharSequence? = null): IntentCallerBuilder<P>
    fun withIntent(intentTransform: (P, Intent) -> Intent): IntentCallerBuilder<P>

    fun withOptions(activityOptionsCompat: (P) -> ActivityOptionsCompat?): IntentCallerBuilder<P>

    override fun execute(param: P)
    override fun onResult(result: ValueAction<in ActivityResult>): IntentCallerBuilder<P>

    fun onResult(action:VoidAction):IntentCallerBuilder<P> {
        return onResultIntent(action.asConsumer())
    }
    fun onResultIntent(action: ValueAction<in Intent>):IntentCallerBuilder<P>     = onResult { _, intent -> action.execute(intent) }
    /**
     * Returns an OnCancelIntentBuilder rather than this builder, so a cancel handler can be
     * chained next.
     */
    fun onOkIntent(onOk: ValueAction<in Intent?>):OnCancelIntentBuilder<P>
    fun onOk(action: VoidAction):OnCancelIntentBuilder<P> {
        return onOkIntent(action.asConsumer())
    }
    fun onOk(action:(Intent?)->Unit):OnCancelIntentBuilder<P> = onOkIntent(ValueAction(action))

    /**
     * Passes the result's resultCode and data straight to the handler.
     */
    fun onResult(intentHandler: IntentHandlerFactory): IntentCallerBuilder<P>  = onResult(ValueAction { intentHandler.handleResultIntent(it.resultCode, it.data) })

    /**
     * Wraps the two-argument lambda so it reads the code and intent from the Pair built below.
     */
    fun onResultIntentWithCode(action:(Int, Intent?)->Unit): IntentCallerBuilder<P> = onResultIntentWithCode{action(it.first, it.second)}
    fun onResultIntent(action:(Intent)->Unit): IntentCallerBuilder<P> = onResultIntent(ValueAction(action))
    /**
     * Packs the result code and intent into one Pair for the single-value action.
     */
    fun onResultIntentWithCode(action: ValueAction<in Pair<Int, Intent?>>):IntentCallerBuilder<P> {
        return this.onResult { i, intent->
            action.execute(i to intent)
        }
    }
}
