package summary

import app.summary3.SummaryDetailItem
import com.calnono.one.domain.model.common.AmountModel

/** The amount row of a share summary and of a transfer detail, shown with the currency as text. */
data class AmountItem(val amount: AmountModel) : ShareDetailItem, SummaryDetailItem
