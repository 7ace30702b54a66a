/*
 * Implements CardSelectionRepository by passing each call straight to SelectedCardStorage.
 */
package app.cardselection

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import model.contract.CardSelectionRepository

@AppScope
@ContributesBinding(AppScope::class)
class SelectedCardRepository(
    private val selectedCardStorage: SelectedCardStorage
) : CardSelectionRepository {

    override fun add(contract: Identifiable) {
        selectedCardStorage.save(contract)
    }

    override fun getId(): String? = selectedCardStorage.getSelectedCardId()

    /**
     * Storage also clears the selected IxraRio entry, so removing the selection drops both.
     */
    override fun remove() {
        selectedCardStorage.clear()
    }
}
