/*
 * Resolves navigation data for OAP authorization. On OAP_AUTHORIZE_OPERATION, data that is a
 * PolandPelmeVoModel is passed to the repository's confirmSca and the same object is returned;
 * every other case yields null.
 */
package oap.navigation2

import injection.config.AppScope
import app.navigation23.NavigationDataResolver
import app.pelmevo.PelmeVoRepository
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(scope = AppScope::class)
class OapNavigationHandler(private val oapRepository: PelmeVoRepository) : NavigationDataResolver {

    override fun resolveData(navigation: InternalNavigation, navigationData: NavigationData?): NavigationData? {
        when (navigation) {
            OapNavigation.OAP_AUTHORIZE_OPERATION -> {
                // The safe cast yields null for null or other data types, so confirmSca is skipped
                // and null is returned.
                return (navigationData as? PolandPelmeVoModel)?.also(oapRepository::confirmSca)
            }
        }
        return null
    }

}
