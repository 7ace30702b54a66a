/*
 * Watches internal navigation. When the card purchase map is opened with access-type data, it
 * stores that access type in the access-type store.
 */
package app.cards.di

import app.access2.AccessTypeStore
import app.navigation23.NavigationDataResolver
import com.calnono.one.cards.common.navigation.CardsPurchasesMapNavigation
import com.calnono.one.domain.common.navigation.AccessTypeData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Singleton

@Singleton
@ContributesMultibinding(scope = Singleton::class)
class AccessTypeNavigationInterceptor(
    private val accessTypeRepository: AccessTypeStore
) : NavigationDataResolver {
    override fun resolveData(navigation: InternalNavigation, navigationData: NavigationData?): NavigationData? {
        if (navigation == CardsPurchasesMapNavigation.CARD_PURCHASE_MAP && navigationData is AccessTypeData) {
            accessTypeRepository.setAccessType(navigationData.accessType)
        }
        // Always returns null, so it never replaces navigation data and acts only through the
        // store side effect.
        return null
    }
}
