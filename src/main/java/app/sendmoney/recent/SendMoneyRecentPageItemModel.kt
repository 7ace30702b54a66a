/*
 * Holds one page's content: recent items grouped by string key, empty-state resource ids, and the
 * search flag that hasVisibleItems reads.
 */
package app.sendmoney.recent

data class SendMoneyRecentPageItemModel(

    val mapList: Map<String, List<SendMoneyRecentItem>>,

    val emptyTitle: Int,

    val emptySubtitle: Int,

    val showSearch: Boolean

)
