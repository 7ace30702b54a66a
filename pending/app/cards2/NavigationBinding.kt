/*
 * Anvil binds NavigationBindingImpl as the app-scoped NavigationBinding; it has no body, so it
 * relies entirely on NavigationAvailabilityChecker's default members.
 */
package app.cards2

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import navigation12.NavigationAvailabilityChecker

interface NavigationBinding : NavigationAvailabilityChecker {
    @injection.config.AppScope
    @ContributesBinding(injection.config.AppScope::class)
    class NavigationBindingImpl @Inject constructor(): NavigationBinding
}
