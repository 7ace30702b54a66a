/*
 * Shows one account movement in the global search results. GlobalSearchTransactionItem binds the
 * shared date, amount, concept and image, and this subclass only adds a click on the whole row
 * that hands the bound transaction to AccountCallback. The component receives the item in init, so
 * the inherited lateinit managers can be set before binding.
 */
package app.home.zenvevel

import android.view.View
import app.common.view.setDefaultThrottledClickListener
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent
import ui.listitems.SearchResultViewHolder

class GlobalSearchAccountItem(
    private val callback: AccountCallback,
    globalSearchTransaction: GlobalSearchAccountTransaction,
    searchedText: String,
    globalSearchComponent: GlobalSearchComponent
) : GlobalSearchTransactionItem<GlobalSearchAccountTransaction>(
    globalSearchTransaction,
    searchedText
) {

    init {
        globalSearchComponent.inject(this)
    }

    private fun openAccount(v: View) {
        callback.onAccountSelected(transaction)
    }

    override fun bindViewHolder(viewHolderTransaction: SearchResultViewHolder) {
        // Runs first so the shared fields are filled before the row click is attached.
        super.bindViewHolder(viewHolderTransaction)
        viewHolderTransaction.itemView.setDefaultThrottledClickListener {
            openAccount(it)
        }
    }

    interface AccountCallback {
        fun onAccountSelected(globalSearchTransaction: GlobalSearchAccountTransaction)
    }

}
