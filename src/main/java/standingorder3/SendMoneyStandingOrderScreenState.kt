/*
 * Screen state keyed by tab. Both helpers read the selected tab's entry with getValue, which
 * throws NoSuchElementException when that tab has no model.
 */
package standingorder3

import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.model.StandingOrderTab

internal data class SendMoneyStandingOrderScreenState(
    val pageItemModels: Map<StandingOrderTab, SendMoneyStandingOrderPageItemModel>,
    val selectedTab: StandingOrderTab,
    val searchTerm: String,
    val isLoading: Boolean
) {
    fun shouldShowTab() = pageItemModels.getValue(selectedTab).showNewTransfer

    fun hasResults() =
        pageItemModels.getValue(selectedTab).transfersResult is StandingOrdersOutcome.Result
}
