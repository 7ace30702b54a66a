/*
 * Summary rows plus an optional total amount. By default the list is empty, the total is null and
 * the label is 0.
 */
package app.summary.model

import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.domain.model.common.AmountModel

data class SendMoneySummaryDataModel(
    val summaryList: List<SummaryItem> = emptyList(),
    val totalAmount: AmountModel? = null,
    val amountLabel: Int = 0
)
