/*
 * Immutable data for one merchant row: its id, name, optional date and current month amount.
 */
package bills.sixmonths

import com.calnono.one.domain.model.common.AmountModel

data class BillsSixMonthsMerchantItemData(
    val id: String,
    val name: CharSequence,
    val date: String?,
    val currentMonthAmount: AmountModel
)
