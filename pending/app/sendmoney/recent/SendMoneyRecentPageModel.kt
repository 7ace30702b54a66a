/*
 * Pairs a recent-items load state with the index of the selected item.
 */
package app.sendmoney.recent

data class SendMoneyRecentPageModel(
    val state: AccountTransaction<SendMoneyRecentPageItemModel>,
    val selectedPosition: Int
) {
    fun hasVisibleItems(searchText: String): Boolean {
        // True only for a loaded, non-empty state that has search text or whose selected item
        // allows search.
        return this.state is AccountTransaction.Loaded && this.state.items.isNotEmpty() &&
                (searchText.isNotEmpty() || this.state.items[this.selectedPosition].showSearch)
    }

}
