/*
 * Base for value actions that launch an intent. Construction registers the handler with the caller
 * under the request code. Each execute passes that code, the handler and options computed from the
 * param to the subclass's callIntent.
 */
package com.dorrebex.android.toolkit.intents

import androidx.core.app.ActivityOptionsCompat
import com.dorrebex.android.base.interfaces.ValueAction
import intents.IntentCaller
import intents.IntentHandlerFactory

abstract class BaseIntentCallerAction<T> @JvmOverloads protected constructor(
    intentCaller: IntentCaller,
    private val requestCode: String,
    private val intentHandler: IntentHandlerFactory,
    private val optionsExtractor: (T) -> ActivityOptionsCompat? = { null }
) : ValueAction<T> {

    // Registration happens in the constructor, so the handler is registered before any execute
    // call.
    init {
        intentCaller.register(requestCode, intentHandler)
    }

    protected abstract fun callIntent(
        requestCode: String,
        param: T,
        intentHandler: IntentHandlerFactory,
        options: ActivityOptionsCompat?
    )

    // Options are computed from each param. The default extractor yields null.
    override fun execute(param: T) = callIntent(
        requestCode,
        param,
        intentHandler,
        optionsExtractor(param)
    )

}
