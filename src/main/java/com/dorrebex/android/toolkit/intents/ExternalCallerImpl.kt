package com.dorrebex.android.toolkit.intents

import android.content.Intent
import com.dorrebex.android.base.interfaces.ValueAction

/**
 * The caller [ExternalIntentActionBuilderImpl] hands out for an external intent. The intent made
 * from the parameter is launched directly through this caller's own launcher; when no activity
 * handles it (or [intent] gives none), the [fallbacks] are tried in order. When none of them can
 * be launched, the action given to [ifNotFound] runs; without one, the first intent goes to
 * [launchAction] (the builder's chooser launcher), which lets the system tell there is no app.
 * Results of both launchers come back to this object (it is their [androidx.activity.result.ActivityResultCallback]).
 */
internal class ExternalCallerImpl<P>(
    intent: (P) -> Intent?,
    private val fallbacks: (P) -> List<Intent>?,
    intentCaller: ActivityResultLauncherFactory,
    requestCode: String,
    private val launchAction: ValueAction<Intent>,
) : IntentCallerBuilderImpl<P>({ param -> intent(param) ?: Intent() }, intentCaller, requestCode),
    ExternalIntentActionBuilder.ExternalIntentCallerBuilder<P> {

    private var notFoundAction: ValueAction<in P>? = null

    override fun ifNotFound(action: ValueAction<in P>): ExternalIntentActionBuilder.ExternalIntentCallerBuilder<P> = apply {
        notFoundAction = action
    }

    override fun launch(param: P, intent: Intent) {
        if (launchExternalIntentSafely({ super.launch(param, intent) }, {})) return
        val launchedFallback = fallbacks(param).orEmpty().any { fallback ->
            launchExternalIntentSafely({ super.launch(param, fallback) }, {})
        }
        if (!launchedFallback) {
            notFoundAction?.execute(param) ?: launchAction.execute(intent)
        }
    }
}
