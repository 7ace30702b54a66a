/*
 * Binds InsuranceSelectionContract to a singleton that passes each added Identifiable to
 * SelectedInsuranceStore, which saves its id as the selection.
 */
package insurance.selection

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import model.contract.InsuranceSelectionContract

@Singleton
@ContributesBinding(Singleton::class)
class InsuranceSelectionBinder(
    private val store: SelectedInsuranceStore
) : InsuranceSelectionContract {
    override fun add(identifiable: Identifiable) {
        store.saveSelection(identifiable)
    }
}
