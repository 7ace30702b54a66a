/*
 * Contract for turning any DeepLinkable into an Intent to launch.
 */
package app.deeplink

import android.content.Intent
import app.deeplink2.DeepLinkable

interface IntentLauncher {

    fun createIntent(intentAction: DeepLinkable): Intent
}
