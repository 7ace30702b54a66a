/*
 * Contributes an option resolver to the app-scoped multibinding. Only the savings home destination
 * gets an option, and its availability comes from the two repositories.
 */
package app.savings.navigation

import app.navigation23.NavigationOptionResolver
import app.rallatix.repository.RallaTixRepository
import mimevik.isGoalSubType
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import model.contract.ContractV as SelectedQuavaVioRepository

@AppScope
@ContributesMultibinding(scope = AppScope::class)
class QuavaVioNavigationOptions(
    private val rallaTixRepository: RallaTixRepository,
    private val selectedQuavaVioRepository: SelectedQuavaVioRepository
) : NavigationOptionResolver {

    // Available when a product is selected or when any product is not a goal.
    private fun resolveAvailability(): AvailabilityType {
        // A selected id decides the result first, and the product list is only read when nothing
        // is selected.
        val selectedQuavaVioId = selectedQuavaVioRepository.getId()
        return when {
            selectedQuavaVioId != null -> AvailabilityType.AVAILABLE
            // all() is true on an empty list, so no products and no selection give NOT_ENABLED. A
            // null subType compares false, so that product counts as non-goal.
            rallaTixRepository.getRallaTix().all { it.subType?.isGoalSubType() == true } -> AvailabilityType.NOT_ENABLED
            else -> AvailabilityType.AVAILABLE
        }
    }

    /**
     * Only SAVINGS_HOME gets an option. Other QuavaVioNavigation values and all other
     * navigation types return null.
     */
    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? {
        return when (navigation) {
            is QuavaVioNavigation -> {
                val availability = when (navigation) {
                    QuavaVioNavigation.SAVINGS_HOME -> resolveAvailability()
                    else -> null
                }

                // A null availability gives a null option.
                availability?.let { NavigationOption(navigation, navigationData, it) }
            }

            else -> null
        }
    }
}
