/*
 * Builds an ACTION_VIEW intent whose data URI comes from the DeepLinkBuilder helpers applied to a
 * DeepLinkRef, using the injected intent keys.
 */
package navigation.deeplink

import android.content.Intent
import app.deeplink.DeepLinkBuilder
import app.deeplink.IntentProvider
import app.deeplink2.DeepLinkRef
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import injection.config.AppScope
@AppScope
class DeepLinkViewHandler(private val deepLinkIntentKeys: DeepLinkIntentKeys) : IntentProvider<DeepLinkRef>, DeepLinkBuilder {
    override fun createIntent(navigationAction: DeepLinkRef): Intent {
        return Intent(Intent.ACTION_VIEW, buildUri(buildDeepLink(navigationAction)))
    }

    /**
     * Supplies the keys that the DeepLinkBuilder contract asks for.
     */
    override val keys: DeepLinkIntentKeys get() = deepLinkIntentKeys
}
