/*
 * Creates an Intent for the single DeepLinkable subtype chosen by T.
 */
package app.deeplink

import android.content.Intent
import app.deeplink2.DeepLinkable

interface IntentProvider<T : DeepLinkable> {

    fun createIntent(intentAction: T): Intent
}
