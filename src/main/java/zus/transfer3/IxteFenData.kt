/*
 * Snapshot of transfer form values: amount, date and bank account item are nullable, while
 * description and recipient name are not.
 */
package zus.transfer3

import app.accounts2.BankAccountItem
import java.math.BigDecimal
import java.util.Date

data class IxteFenData(
    val amount: BigDecimal?, val transferDate: Date?,
    val description: String,
    val recipientSelected: Boolean, val recipientName: String, val recipientBankAccountItem: BankAccountItem?
)
