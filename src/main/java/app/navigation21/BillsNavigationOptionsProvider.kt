/*
 * Builds the bills screen's navigation options. Each target is passed through
 * NavigationInterpreter, and any target it maps to null is dropped. Each getter builds its list
 * again on every read, so the main options follow the repository id at that moment.
 */
package app.navigation21

import injection.config.AppScope
import app.navigation19.NavigationOptionsProvider
import app.navigation19.NavigationOptionsProvider.NavigationOptionsProviderImpl
import app.navigation23.NavigationInterpreter
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import dorremex.DorreMexRepository

// Replaces the default provider; the main options carry the selected card transaction id when one is set.
@ContributesBinding(scope = AppScope::class, replaces = [NavigationOptionsProviderImpl::class])
@AppScope
class BillsNavigationOptionsProvider(
    private val navigationInterpreter: NavigationInterpreter,
    private val dorreMexRepository: DorreMexRepository,
) : NavigationOptionsProvider {
    override val mainOptions: List<NavigationOption> get() {
        val optionsNavigations: List<InternalNavigation> = listOf(
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_GENERATE_PDF,
            CoreNavigation.SHARE_SYSTEM,
        )
        return optionsNavigations.mapNotNull {
            // The repository id is read once for each target. When it is null, the interpreter
            // gets null data rather than an IdentifiableData. For example, when an id is set, both
            // GENERATE_PDF and SHARE_SYSTEM are interpreted with that id wrapped in
            // CustomIdentifiable.
            navigationInterpreter.interpret(
                it,
                dorreMexRepository.id?.let { IdentifiableData(CustomIdentifiable(it)) }
            )
        }
    }

    override val secondaryOptions: List<NavigationOption> get() {
        // Only sharing is offered here, interpreted without data, so the list holds at most one
        // option.
        return listOf(CoreNavigation.SHARE_SYSTEM).mapNotNull { navigationInterpreter.interpret(it, null) }
    }

    override val moreOptions: List<NavigationOption> get() {
        // Same targets and data as secondaryOptions, but built as a separate list.
        return listOf(CoreNavigation.SHARE_SYSTEM).mapNotNull { navigationInterpreter.interpret(it, null) }
    }
}
