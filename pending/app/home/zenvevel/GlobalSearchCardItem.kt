/*
 * Shows one card movement in the global search results. The base class binds the common
 * transaction fields, and this subclass adds a row click that passes the bound transaction to
 * CardCallback. Injection through the component happens in init, ahead of any bind that reads the
 * inherited lateinit managers.
 */
package app.home.zenvevel

import android.view.View
import app.common.view.setDefaultThrottledClickListener
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent
import ui.listitems.SearchResultViewHolder

class GlobalSearchCardItem(
    private val callback: CardCallback,
    globalSearchTransaction: GlobalSearchCardTransaction,
    searchedText: String,
    globalSearchComponent: GlobalSearchComponent
) : GlobalSearchTransactionItem<GlobalSearchCardTransaction>(
    globalSearchTransaction,
    searchedText
) {

    init {
        globalSearchComponent.inject(this)
    }

    private fun openCard(v: View) {
        callback.onCardSelected(transaction)

    }

    override fun bindViewHolder(viewHolderTransaction: SearchResultViewHolder) {
        // The base binding must come first so the shared text and image are in place before the
        // click is attached.
        super.bindViewHolder(viewHolderTransaction)
        viewHolderTransaction.itemView.setDefaultThrottledClickListener {
            openCard(it)
        }
    }

    interface CardCallback {
        fun onCardSelected(globalSearchTransaction: GlobalSearchCardTransaction)
    }

}
