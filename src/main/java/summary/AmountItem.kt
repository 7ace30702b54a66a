package summary

import com.calnono.one.domain.model.common.AmountModel

/** The amount row of a share summary, shown with the currency as text. */
data class AmountItem(val amount: AmountModel) : ShareDetailItem
