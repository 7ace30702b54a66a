/*
 * Turns a value into an Intent with the supplied function and launches it through the
 * IntentCaller, using the request code and handler kept by BaseIntentCallerAction.
 */
package com.dorrebex.android.toolkit.intents

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import intents.IntentCaller
import intents.IntentHandlerFactory

class SimpleIntentCallerAction<T>(
        private val intentCaller: IntentCaller,
        requestCode: String,
        intentHandler: IntentHandlerFactory,
        private val intent: (T) -> Intent
) : BaseIntentCallerAction<T>(intentCaller, requestCode, intentHandler) {

    override fun callIntent(requestCode: String, value: T, intentHandler: IntentHandlerFactory, options: ActivityOptionsCompat?) {
        // A null options object passes a null bundle.
        intentCaller.call(requestCode, intent(value), intentHandler, options?.toBundle())
    }
}
