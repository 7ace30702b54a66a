/*
 * Builds a reusable action that turns a parameter into an Intent, starts it for a result and
 * passes the result to a configurable handler. The launcher is registered once, in the
 * constructor, with this object as the callback, so onActivityResult forwards each ActivityResult
 * to whichever handler was set last. The configuration calls change private state and return this.
 * execute reads that state at launch time, so settings made after a launch apply only to later
 * launches.
 */
package com.dorrebex.android.toolkit.intents

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import android.content.Intent
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction

open class IntentCallerBuilderImpl<P> (
    private val intent: (P) -> Intent,
    intentCaller: ActivityResultLauncherFactory,
    requestCode: String
) : IntentCallerBuilder<P>, ActivityResultCallback<ActivityResult> {

    private var intentHandler: ValueAction<in ActivityResult> = ValueAction.NO_OP
    private var intentTransform: (P, Intent) -> Intent = {_, intent -> intent }
    private var withChooser: Pair<Boolean, CharSequence?> = false to null
    private var activityOptionsCompat: (P) -> ActivityOptionsCompat? = { null } // no opts by default

    /**
     * Registered during construction, before any builder call can run, with this object as the
     * result callback and requestCode passed to the factory.
     */
    private val launcher: ActivityResultLauncherFactory.Launcher<Intent> = intentCaller.register(requestCode, ActivityResultContracts.StartActivityForResult(), this)

    override fun onActivityResult(result: ActivityResult) {
        intentHandler.execute(result)
    }

    override fun onResult(result: ValueAction<in ActivityResult>): IntentCallerBuilder<P> = apply { intentHandler = result }

    override fun execute(param: P) {
        // The transform receives the parameter and the freshly built intent, and by default
        // returns the intent unchanged. The chooser wrapping happens after the transform, so the
        // transform sees the bare intent.
        val intent = intentTransform(param, this.intent(param))
        launch(param, if (withChooser.first) Intent.createChooser(intent, withChooser.second) else intent)
    }

    protected fun hasNoIntentHandler() = intentHandler == ValueAction.NO_OP

    protected open fun launch(param: P, intent: Intent) = launcher.launch(intent, activityOptionsCompat(param))

    /**
     * An ActionsIntentHandler is installed immediately and replaces any handler set earlier
     * through onResult. The cancel action is filled into the proxy later, by onCancelIntent on the
     * returned object, whose execute launches through this builder.
     */
    override fun onOkIntent(onOk: ValueAction<in Intent?>): OnCancelIntentBuilder<P> = LazyParametrizedAction<Intent?>().let { onCancelProxy ->
        onResult(ActionsIntentHandler(onOk, onCancelProxy))
        object : OnCancelIntentBuilder<P>, ValueAction<P> {
            override fun onCancelIntent(action: ValueAction<in Intent?>): ValueAction<P> = apply { onCancelProxy.setRealAction(action) }
            override fun execute(param: P) = this@IntentCallerBuilderImpl.execute(param)
        }
    }

    override fun withChooser(chooserTitle: CharSequence?): IntentCallerBuilder<P> = apply { withChooser = true to chooserTitle }

    override fun withIntent(intentTransform: (P, Intent) -> Intent): IntentCallerBuilder<P> = apply {
        this.intentTransform = intentTransform
    }

    override fun withOptions(activityOptionsCompat: (P) -> ActivityOptionsCompat?): IntentCallerBuilder<P> = apply {
        this.activityOptionsCompat = activityOptionsCompat
    }
}
