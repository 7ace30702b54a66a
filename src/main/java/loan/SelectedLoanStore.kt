/*
 * Implements the selected-loan contract by delegating add, getId and remove to
 * SelectedLoanRepository; Anvil binds it as that contract's implementation in the Singleton scope.
 */
package loan

import com.calnono.one.domain.common.id.Identifiable
import model.contract.ContractJ as SelectedLoanContract
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

@Singleton
@ContributesBinding(scope = Singleton::class)
class SelectedLoanStore(
    private val selectedLoanRepository: SelectedLoanRepository
) : SelectedLoanContract {
    override fun add(loan: Identifiable) {
        selectedLoanRepository.save(loan)
    }

    override fun getId(): String? {
        return selectedLoanRepository.getSelectedLoanId()
    }

    override fun remove() {
        selectedLoanRepository.clear()
    }
}
