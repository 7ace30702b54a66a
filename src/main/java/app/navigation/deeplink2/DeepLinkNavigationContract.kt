/*
 * Declares deep link resolution whose defaults give no navigation and no data, plus a multibound
 * implementation that only supplies the injected intent keys, so it always yields null for both.
 */
package app.navigation.deeplink2

import android.net.Uri
import com.calnono.one.domain.common.navigation.DeepLinkIntentKeys
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton

interface DeepLinkNavigationContract : DeepLinkKeysProvider {

    fun resolveNavigation(intentData: Uri): InternalNavigation? =
        null

    fun resolveNavigationData(intentData: Uri, navigation: InternalNavigation?): NavigationData? =
        null

    /**
     * Anvil adds this class to the Singleton component's set of DeepLinkNavigationContract
     * bindings.
     */
    @ContributesMultibinding(Singleton::class)
    class DeepLinkNavigationResolverImpl @Inject constructor(
        private val deepLinkIntentKeys: DeepLinkIntentKeys
    ) : DeepLinkNavigationContract {

        override fun getKeys(): DeepLinkIntentKeys = deepLinkIntentKeys
    }
}
