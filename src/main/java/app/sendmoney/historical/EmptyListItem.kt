package app.sendmoney.historical

import com.calnono.one.sendmoney.ui.feature.history.adapter.model.TransferTabOrderType

/**
 * The row shown when the historical list has nothing to show: the search terms typed (empty when
 * not searching) and the tab's order type, from which the holder picks its texts.
 */
data class EmptyListItem(val searchTerms: String, val orderType: TransferTabOrderType) : SendMoneyHistoricalAdapterItem()
