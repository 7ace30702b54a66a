/*
 * Handles navigation to the savings home. It stores the identifiable carried by the navigation
 * data in the repository, or clears the repository when none is carried, and passes that same data
 * on. Any other destination resolves to null and leaves the repository untouched.
 */
package savings.navigation2

import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.navigation23.NavigationDataResolver
import model.contract.ContractV as SelectedQuavaVioRepository
import injection.config.AppScope
@ContributesMultibinding(AppScope::class)
class SavingsNavigationHandler(
    private val selectedQuavaVioRepository: SelectedQuavaVioRepository
) : NavigationDataResolver {

    override fun resolveData(navigation: InternalNavigation, navigationData: NavigationData?): NavigationData? {
        return if (navigation == QuavaVioNavigation.SAVINGS_HOME) {
            // Null, or data of any other type, becomes null here, so it clears the stored
            // selection and is left out of the result.
            val identifiableData: IdentifiableData? = navigationData as? IdentifiableData
            if (identifiableData == null) {
                selectedQuavaVioRepository.remove()
            } else {
                selectedQuavaVioRepository.add(identifiableData.identifiable)
            }
            identifiableData
        } else null
    }
}
