/*
 * Declares the navigation options exposed to callers. NavigationOptionsImpl, bound in the
 * Singleton scope, turns the GP floating banner navigation into options through the injected
 * NavigationInterpreter.
 */
package app.navigation13

import app.navigation23.NavigationInterpreter
import app.navigation25.interpretInternalNavigations
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface NavigationOptions {

    val options: List<NavigationOption>

    /**
     * Defaults to an empty list, and NavigationOptionsImpl does not override it.
     */
    val navigations: List<InternalNavigation>
        get() = emptyList()

    @Singleton
    @ContributesBinding(Singleton::class)
    open class NavigationOptionsImpl @Inject constructor(private val navigationInterpreter: NavigationInterpreter) :
        NavigationOptions {

        // This is a custom getter, so the interpretation runs again on every read and is never
        // cached.
        override val options: List<NavigationOption>
            get() = listOf(
                GpNavigation.GP_FLOATING_BANNER
            ).interpretInternalNavigations(navigationInterpreter)

    }
}
