package app.cards2

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import navigation12.NavigationAvailabilityChecker

/**
 * Declares no members of its own, so NavigationBindingImpl relies entirely on what
 * NavigationAvailabilityChecker defines.
 */
interface NavigationBinding : NavigationAvailabilityChecker {
    @L20.b_2
    @ContributesBinding(L20.b_2::class)
    class NavigationBindingImpl @Inject constructor(): NavigationBinding
}
