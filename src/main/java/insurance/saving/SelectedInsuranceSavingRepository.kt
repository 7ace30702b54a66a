/*
 * Implements InsuranceSavingSelectionContract by handing each added item to
 * SelectedInsuranceSavingDataSource, which stores its id in the cache.
 */
package insurance.saving

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import model.contract.InsuranceSavingSelectionContract

/**
 * Anvil binds this class as the InsuranceSavingSelectionContract implementation in the Singleton
 * scope.
 */
@Singleton
@ContributesBinding(Singleton::class)
class SelectedInsuranceSavingRepository(
    private val selectedInsuranceSavingDataSource: SelectedInsuranceSavingDataSource
) : InsuranceSavingSelectionContract {
    override fun add(identifiable: Identifiable) {
        selectedInsuranceSavingDataSource.saveSelection(identifiable)
    }
}
