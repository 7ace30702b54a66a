/*
 * Handles only navigation options whose navigation is a TopupNavigation value, passing a new topup
 * dialog instance to the navigator's hideDialog for each of the two recognised entries. Anvil adds
 * it to the app-scoped set of NavigationOptionHandler bindings.
 */
package app.topup.navigation

import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.pl.topup.common.TopupNavigation
import com.calnono.one.pl.topup.ui.feature.operative.TopupRalvaRenDialog
import com.calnono.one.pl.topup.ui.featurenew.operative.TopupRalvaRenDialogNew
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class TopupNavigationHandler : NavigationOptionHandler {
    // Returns null when the option is not handled here
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? = if (navigationOption.navigation is TopupNavigation) {
        // The outer is-check smart-casts the navigation, so the branches can match TopupNavigation
        // entries directly; any other entry reaches else and yields null.
        when (navigationOption.navigation) {
            TopupNavigation.TOPUP -> {
                navigator.hideDialog(TopupRalvaRenDialog())
            }
            TopupNavigation.TOPUP_NEW_FLAME -> {
                navigator.hideDialog(TopupRalvaRenDialogNew())
            }
            else -> null
        }
    } else {
        null
    }
}
