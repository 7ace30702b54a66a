/*
 * Supplies the deep link intent keys and uses them to collect every query parameter of a URI
 * except the offer and navigation keys into a read-only map.
 */
package app.navigation.deeplink2

import android.net.Uri
import app.common.view.normalizeQueryParam
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys

interface DeepLinkKeysProvider {

    fun getKeys(): DeepLinkIntentKeys

    fun getExtraParameters(uri: Uri): Map<String, String> =
        with(uri) {
            val extraParameters = mutableMapOf<String, String>()
            val keys = getKeys()
            // queryParameterNames is a set, so each name appears once. Each value is what
            // normalizeQueryParam returns for that name on this URI, so ?nav=x&a=1 with nav as the
            // navigation key yields one entry for a.
            queryParameterNames
                .filterNot { name ->
                    name == keys.DEEPLINK_OFFER_KEY ||
                            name == keys.DEEPLINK_NAVIGATION_KEY

                }
                .forEach { parameterName ->
                    extraParameters.put(parameterName, normalizeQueryParam(parameterName))
                }

            extraParameters.toMap()
        }
}
