/*
 * Adapts SelectedTransactionStore to the RelatedTransactionsRepository contract by forwarding
 * every call one to one. The selected id and the related-id list are kept in the store, not in
 * this class. Anvil binds the adapter in app scope.
 */
package app.transactions.related2

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.RelatedTransactionsRepository

@ContributesBinding(AppScope::class)
internal class SelectedRelatedTransactionsAdapter(
    private val selectedSource: SelectedTransactionStore
) :
    RelatedTransactionsRepository {
    override fun add(identifiable: Identifiable) {
        selectedSource.storeSelected(identifiable)
    }

    override fun set(identifiableList: List<Identifiable>) {
        selectedSource.storeRelated(identifiableList)
    }

    override fun getId(): String? = selectedSource.loadSelected()

    override fun remove() {
        selectedSource.clearSelected()
    }
}
