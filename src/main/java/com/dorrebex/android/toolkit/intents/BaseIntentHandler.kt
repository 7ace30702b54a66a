/*
 * Splits an activity result into two abstract callbacks chosen by its result code.
 */
package com.dorrebex.android.toolkit.intents

import android.app.Activity.RESULT_OK
import android.content.Intent
import intents.IntentHandlerFactory

abstract class BaseIntentHandler : IntentHandlerFactory {

    protected abstract fun onCancel(data: Intent?)
    protected abstract fun onResult(data: Intent?)

    /**
     * Only RESULT_OK reaches onResult. RESULT_CANCELED and every other code go to onCancel with
     * the same data.
     */
    override fun handleResultIntent(resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> onResult(data)
            else -> onCancel(data)
        }
    }
}
