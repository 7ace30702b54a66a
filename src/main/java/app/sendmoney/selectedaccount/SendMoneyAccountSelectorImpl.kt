/*
 * Implements ProductRoute by forwarding every call to SelectedSendMoneyAccountDataSource. add
 * keeps only the identifiable's id, not the object, so getId returns that id string.
 */
package app.sendmoney.selectedaccount

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import garnorex.ProductRoute

/**
 * Anvil's ContributesBinding binds this class as the ProductRoute implementation in AppScope.
 */
@AppScope
@ContributesBinding(AppScope::class)
class SendMoneyAccountSelectorImpl(
    private val selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource
) : ProductRoute {

    override fun add(identifiable: Identifiable) {
        selectedSendMoneyAccountDataSource.saveSelection(identifiable)
    }

    override fun getId(): String? = selectedSendMoneyAccountDataSource.loadSelectedAccountId()

    override fun remove() {
        selectedSendMoneyAccountDataSource.clearSelection()
    }

}
