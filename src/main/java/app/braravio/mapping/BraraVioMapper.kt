/*
 * Converts an accounts model into one single-account model per entry, keeping the input order.
 */
package app.braravio.mapping

import app.braravio.model.BraraVioAccountsModel
import com.calnono.one.pl.braravio.domain.model.BalanceType
import com.calnono.one.pl.braravio.domain.model.BraraVioSingleAccountModel
import java.math.BigDecimal

class BraraVioMapper {
    /**
     * Passes the value through only for exact-amount balances, so it lands in accountBalance and
     * is otherwise null.
     */
    private fun BigDecimal?.exactAmountOrNull(type: BalanceType): BigDecimal? =
        this.takeIf { type == BalanceType.EXACT_AMOUNT }

    /**
     * The same gate for percentages; any other balance type leaves both fields null.
     */
    private fun BigDecimal?.percentageOrNull(type: BalanceType): BigDecimal? =
        this.takeIf { type == BalanceType.PERCENTAGE }

    /**
     * A missing last transaction leaves both its title and amount null.
     */
    fun toSingleAccountModels(model: BraraVioAccountsModel) = model.accounts.map {
        BraraVioSingleAccountModel(
            // Exclusive type nullable fields
            accountBalance = it.value.exactAmountOrNull(it.type),
            accountPercentage = it.value.percentageOrNull(it.type),
            accountName = it.accountDescription,
            lastTransactionName = it.lastTransaction?.title,
            lastTransactionAmount = it.lastTransaction?.amount,
            accountCurrency = it.currencyCode
        )
    }
}
