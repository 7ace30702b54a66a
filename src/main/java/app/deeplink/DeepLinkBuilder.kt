package app.deeplink

import android.net.Uri
import app.deeplink2.DeepLinkRef
import app.deeplink2.ExtendedDeepLinkRef
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys

/**
 * Should be implemented in order to create a deep link string model with an input identifier.
 */
interface DeepLinkBuilder : UriBuilder {

    val keys: DeepLinkIntentKeys

    /**
     * Uses a [DeepLinkRef] as input in order to create a deep link string model.
     */
    fun buildDeepLink(ref: DeepLinkRef): String {
        // Example: id "offers" with extra "42" gives navigationKey=offers&offerKey=42. Values are
        // appended as they are, without URL encoding.
        return StringBuilder().apply {
            append(keys.DEEPLINK_NAVIGATION_KEY)
            append(equals)
            append(ref.deepLinkId)

            if (ref is ExtendedDeepLinkRef) {
                append(ampersand)
                append(keys.DEEPLINK_OFFER_KEY)
                append(equals)
                append(ref.extra)
            }
        }.toString()
    }

    /**
     * Generates an intent [Uri] for the input deep link.
     */
    fun buildUri(deepLink: String): Uri {
        return parseUri("${keys.DEEPLINK_SCHEME_KEY}$schemeSeparator${keys.DEEPLINK_HOST_KEY}$questionMark$deepLink")
    }
}
