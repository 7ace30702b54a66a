/*
 * Implements ProductNavigator on top of SelectedTransferStorage: add saves the id, getId reads it
 * back and remove clears it, all through the one storage key.
 */
package app.transfer

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import garnorex.ProductNavigator

@AppScope
@ContributesBinding(AppScope::class)
class SelectedTransferUpdater(
    private val selectedTransferStorage: SelectedTransferStorage
) : ProductNavigator {
    override fun add(id: Identifiable) {
        selectedTransferStorage.saveSelectedTransfer(id)
    }

    override fun getId(): String? = selectedTransferStorage.getSelectedTransfer()

    override fun remove() {
        selectedTransferStorage.clearSelectedTransfer()
    }
}
