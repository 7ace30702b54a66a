/*
 * Contract for turning a deep link URI into an internal navigation target and its matching data.
 */
package app.navigation.deeplink2

import android.net.Uri
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData

interface DeepLinkNavigationResolver : DeepLinkKeysProvider {

    fun resolveNavigation(intentData: Uri): InternalNavigation?

    fun resolveNavigationData(intentData: Uri, navigation: InternalNavigation?): NavigationData?

    fun resolveNavigationPair(intentData: Uri): Pair<InternalNavigation?, NavigationData?> {
        // Navigation is resolved first because resolveNavigationData takes it as input; a null
        // navigation is still passed on and kept in the pair.
        return resolveNavigation(intentData).let { navigation ->
            navigation to resolveNavigationData(intentData, navigation)
        }
    }
}
