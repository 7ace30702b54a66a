/*
 * Adds every QR code navigation entry to the app-scope multibinding of navigation resolvers, so
 * the shared navigation set includes them. Anvil contributes this class to that set, with a single
 * instance per app scope.
 */
package app.navigation.qrcode

import injection.config.AppScope
import app.navigation23.NavigationResolver
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.qrcode.common.QrCodeNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject

@AppScope
@ContributesMultibinding(
    scope = AppScope::class
)
class QrCodeNavigationProvider @Inject constructor() : NavigationResolver {
    /**
     * values() builds a new array on each call, so each call returns a fresh list.
     */
    override fun getNavigations(): List<InternalNavigation> =
        QrCodeNavigation.values().toList()
}
