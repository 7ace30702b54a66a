package intents

import android.content.Intent
import android.os.Bundle

/**
 * Starts an activity for a result and hands the result to [handler], registered under
 * [requestCode].
 */
interface IntentCaller : ActivityResultRegistrar {

    fun call(requestCode: String, intent: Intent, handler: IntentHandlerFactory)

    fun call(requestCode: String, intent: Intent, handler: IntentHandlerFactory, options: Bundle?)
}
