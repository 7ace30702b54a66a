/*
 * Opens QrRalvaRenDialog through the given navigator when the option's navigation equals
 * QrCodeNavigation.SCAN_PAY, returning Unit to show it was handled. Anvil adds this handler to the
 * app-scope set of NavigationOptionHandler bindings.
 */
package app.qrcode.navigation

import injection.config.AppScope
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.qrcode.common.QrCodeNavigation
import com.calnono.one.pl.qrcode.ui.feature.operative.QrRalvaRenDialog
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.squareup.anvil.annotations.ContributesMultibinding

@AppScope
@ContributesMultibinding(
    scope = AppScope::class
)
class QrScanPayNavigationHandler : NavigationOptionHandler {
    // Returns null when the option is not handled here
    override fun navigate(navigator: FragmentNavigator, navigationOption: NavigationOption): Unit? {
        if (navigationOption.navigation is QrCodeNavigation &&
            navigationOption.navigation == QrCodeNavigation.SCAN_PAY
        ) {
            // A new dialog instance is created on every matching call.
            navigator.showDialog(QrRalvaRenDialog())
            return Unit
        }
        return null
    }
}
