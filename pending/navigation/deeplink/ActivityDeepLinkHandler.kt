/*
 * Turns a DeepLinkPayload into an explicit Intent for the home activity, storing the payload's
 * fields as extras under keys taken from the injected DeepLinkIntentKeys.
 */
package navigation.deeplink

import android.content.Context
import android.content.Intent
import app.deeplink.DeepLinkBuilder
import app.deeplink.IntentProvider
import app.deeplink2.DeepLinkPayload
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.presentation.navigation.ActivityProvider2
import injection.config.AppScope
@AppScope
class ActivityDeepLinkHandler(
    private val deepLinkIntentKeys: DeepLinkIntentKeys,
    private val context: Context,
    private val coreActivityProvider: ActivityProvider2
) : IntentProvider<DeepLinkPayload>, DeepLinkBuilder {
    override fun createIntent(intentAction: DeepLinkPayload): Intent {
        // The target class is read from the activity instance the provider returns, and the
        // component is resolved against this context.
        return Intent(context, coreActivityProvider.getHomeActivity()::class.java).apply {
            // An empty tag adds no title extra, while the label is always written as the message
            // extra.
            if (intentAction.tag.isNotEmpty()) {
                putExtra(getKeys().DEEPLINK_TITLE_KEY, intentAction.tag)
            }
            putExtra(getKeys().DEEPLINK_MESSAGE_KEY, intentAction.label)
            intentAction.deepLink?.let {
                putExtra(getKeys().DEEPLINK_NAVIGATION_KEY, it.deepLinkId)
            }
        }
    }

    override fun getKeys(): DeepLinkIntentKeys = deepLinkIntentKeys
}
