/*
 * Turns a NotificationDetailsNavigation into an ACTION_VIEW Intent. It builds a deep link string
 * with buildDeepLink, appends the message id as an id parameter, parses the string into a URI and
 * wraps that URI in the intent.
 */
package torlavio

import android.content.Intent
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.pl.pushnotification.services.NotificationDetailsNavigation
import app.deeplink.DeepLinkBuilder
import app.deeplink.IntentProvider
import injection.config.AppScope
@AppScope
class DeepLinkIntentFactory(
    private val deepLinkIntentKeys: DeepLinkIntentKeys,
) : IntentProvider<NotificationDetailsNavigation>, DeepLinkBuilder {
    /**
     * Returns the DeepLinkIntentKeys passed to the constructor.
     */
    override val keys: DeepLinkIntentKeys get() = deepLinkIntentKeys

    override fun createIntent(navigationAction: NotificationDetailsNavigation): Intent =
        parseUri(buildDeepLinkUriFor(navigationAction)).let { Intent(Intent.ACTION_VIEW, it) }

    /**
     * Appends ampersand, the text id, equals and messageId to the built link, in that order.
     */
    private fun buildDeepLinkUriFor(navigationAction: NotificationDetailsNavigation): String =
        buildDeepLink(navigationAction)
            .plus("${ampersand}id$equals${navigationAction.messageId}")
}
