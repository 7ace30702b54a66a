package intents

import android.content.Intent

/**
 * Handles the result an activity started for a result sends back (its result code and data).
 */
fun interface IntentHandlerFactory {
    fun handleResultIntent(resultCode: Int, data: Intent?)
}
