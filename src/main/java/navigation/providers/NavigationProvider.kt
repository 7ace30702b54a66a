package navigation.providers

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

/**
 * Offers a primary and a fallback internal navigation, and both return null by default. The bound
 * Impl overrides neither method, so both calls return null through it.
 */
interface NavigationProvider {
    fun getNavigation(): InternalNavigation? = null
    fun getFallbackNavigation(): InternalNavigation? = null

    @ContributesBinding(Singleton::class)
    @Singleton
    class NavigationProviderImpl : NavigationProvider
}
