package com.dorrebex.android.toolkit.intents

import android.content.Intent
import intents.IntentHandlerFactory

/**
 * The [IntentHandlerFactory] that does nothing with any Intent passed.
 */
object EmptyIntentHandler : IntentHandlerFactory {
    /**
     * Every result code and null data are accepted and discarded.
     */
    override fun handleResultIntent(resultCode: Int, data: Intent?) {
    }
}
