/*
 * Turns an Identifier's value into an ACTION_VIEW intent whose data is the URI returned by
 * parseUri.
 */
package navigation.deeplink

import android.content.Intent
import app.deeplink.IntentProvider
import app.deeplink.UriBuilder
import app.deeplink2.Identifier
import injection.config.AppScope
@AppScope
class UrlDeepLinkHandler : IntentProvider<Identifier>, UriBuilder {
    override fun createIntent(navigationAction: Identifier): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // A null value throws NullPointerException here.
            data = parseUri(navigationAction.value!!)
        }
    }
}
