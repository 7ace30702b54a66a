/*
 * Resolves an incoming deep link URI to the OAP authorize navigation target. The resolver is
 * contributed into AppScope as one of a multibound set of deep link resolvers.
 */
package app.deeplink.oap

import android.net.Uri
import injection.config.AppScope
import app.navigation.deeplink2.DeepLinkNavigationContract
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.oap.common.navigation.OapNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject

@ContributesMultibinding(
    scope = AppScope::class
)
class OapAuthorizeDeepLinkResolver @Inject constructor(
    private val deepLinkIntentKeys: DeepLinkIntentKeys
) : DeepLinkNavigationContract {
    override fun getKeys(): DeepLinkIntentKeys =
        deepLinkIntentKeys

    /**
     * Host and encoded path are concatenated and compared exactly against the target's deepLink
     * string; query and fragment are not considered. Example: host "h" with path "/p" is compared
     * as "h/p". Any other link returns null.
     */
    override fun resolveNavigation(intentData: Uri): InternalNavigation? {
        val path = intentData.host + intentData.encodedPath

        if (path == OapNavigation.OAP_AUTHORIZE_OPERATION.deepLink) {
            return OapNavigation.OAP_AUTHORIZE_OPERATION
        }

        return null
    }
}
