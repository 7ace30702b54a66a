/*
 * Keeps the selected fund in step with navigation. Opening a funds home destination with
 * IdentifiableData stores its identifiable in SelectedFundRepository, and opening it without such
 * data clears the selection. The handler is one of the multibound NavigationDataResolver
 * instances.
 */
package app.navigation.funds

import app.navigation23.NavigationDataResolver
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.funds.domain.navigation.FundsNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import javax.inject.Singleton
import model.contract.ContractF as SelectedFundRepository

@ContributesMultibinding(Singleton::class)
class FundsSelectionNavigationHandler @Inject constructor(
    private val selectedFundRepository: SelectedFundRepository
) : NavigationDataResolver {
    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData?
    ): NavigationData? {
        // Stays null except for a funds home reached with IdentifiableData. For example,
        // FUNDS_HOME with null data calls remove() and returns null.
        var resolvedData: NavigationData? = null
        if (navigation is FundsNavigation) {
            when (navigation) {
                // Selecting funds management
                FundsNavigation.FUNDS_HOME, FundsNavigation.FUNDS_HOME_MY_BUSINESS -> {
                    // The safe cast turns both null and any other NavigationData type into null,
                    // so either one clears the selection.
                    val identifiableData = navigationData as? IdentifiableData
                    if (identifiableData != null) {
                        selectedFundRepository.add(identifiableData.identifiable)
                        resolvedData = identifiableData
                    } else {
                        selectedFundRepository.remove()
                    }
                }

                else -> {}
            }
        }

        return resolvedData
    }
}
