/*
 * One page of six-month bills, with paging counters and that page's bill entries.
 */
package bills

data class BillsAndSubscriptionSixMonthsModel(
    val totalBills: Int,
    val nextPage: Int,
    val totalPages: Int,
    val isLastPage: Boolean,
    val billList: List<BillsAndSubscriptionSixMonthsBillsListModel>
)
