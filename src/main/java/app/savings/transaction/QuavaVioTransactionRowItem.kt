/*
 * One transaction row with alias, date and status. Amount, balance and name may be null.
 */
package app.savings.transaction

import com.calnono.one.domain.model.common.AmountModel
import filteritems.ListItem
import java.util.Date

data class QuavaVioTransactionRowItem(
    override val id: String,
    val alias: String,
    val transactionAmount: AmountModel?,
    val balance: AmountModel?,
    val date: Date,
    val status: String,
    val showSeparator: Boolean,
    val name: String?
) : ListItem
