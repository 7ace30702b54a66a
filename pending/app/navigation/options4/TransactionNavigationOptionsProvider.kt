/*
 * Builds the share-system navigation options for three levels, replacing the default
 * NavigationOptionsProvider in the app scope. The primary and tertiary levels use the same
 * pattern. They take an id from a repository, wrap it as identifiable data and let the navigation
 * interpreter resolve a share-system option. They keep the result only if it is available, so each
 * returns zero or one item. The secondary level skips the interpreter and repositories.
 */
package app.navigation.options4

import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.navigation23.NavigationInterpreter
import dorremex.DorreMexRepository
import selectedtransaction.SelectedOperativeAccountTransactionRepository
import navigation.NavigationOptionsProvider

/**
 * Anvil binds this class as the app-scoped NavigationOptionsProvider in place of
 * NavigationOptionsProviderImpl.
 */
@AppScope
@ContributesBinding(AppScope::class, replaces = [NavigationOptionsProvider.NavigationOptionsProviderImpl::class])
class TransactionNavigationOptionsProvider(
    private val deepLinkInterpreter: NavigationInterpreter,
    private val dorreMexRepository: DorreMexRepository,
    private val selectedOperativeAccountTransactionRepository: SelectedOperativeAccountTransactionRepository
) : NavigationOptionsProvider {

    /**
     * A null DorreMex id is passed on as null data, not dropped, so the interpreter still runs. An
     * option it reports as unavailable leaves an empty list.
     */
    override fun getPrimaryOptions(): List<NavigationOption> =
        listOf(
            deepLinkInterpreter.interpret(
                coreNavigation = CoreNavigation.SHARE_SYSTEM,
                data = dorreMexRepository.id?.let { IdentifiableData(CustomIdentifiable(it)) }
            )
        ).filter { it.isAvailable }

    /**
     * Always one option, marked AVAILABLE, carrying no data and not checked by any filter.
     */
    override fun getSecondaryOptions(): List<NavigationOption> =
        listOf(
            NavigationOption(
                coreNavigation = CoreNavigation.SHARE_SYSTEM,
                availabilityType = AvailabilityType.AVAILABLE
            )
        )

    /**
     * The same as getPrimaryOptions, except that the id comes from the currently selected
     * operative account transaction.
     */
    override fun getTertiaryOptions(): List<NavigationOption> =
        listOf(
            deepLinkInterpreter.interpret(
                coreNavigation = CoreNavigation.SHARE_SYSTEM,
                data = selectedOperativeAccountTransactionRepository.getId()?.let {
                    // The id is wrapped twice: first as a CustomIdentifiable, then as
                    // IdentifiableData.
                    IdentifiableData(
                        CustomIdentifiable(it)
                    )
                }
            )
        ).filter { it.isAvailable }
}
