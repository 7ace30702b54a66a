/*
 * Holds the inputs for a pre-confirmation call. Every field except specialPricesRequest has a
 * default, so a caller can build one with only the special-price inputs and leave the accounts,
 * amount and currency null.
 */
package poland.transfer

import app.markers2.MarkerAlpha
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import sendmoney.model.SendMoneyAccountModel

data class PolandPreConfirmRequest(
    private val isCreditCard: Boolean = false,
    val specialPricesRequest: SpecialPricesRequest,
    val destinationAccount: IbanModel? = null,
    val originAccount: SendMoneyAccountModel? = null,
    val amount: AmountModel? = null,
    val currency: CurrencyModel? = null,
    val isInternalBankAccount: Boolean = false,
    val isRegularTransfer: Boolean = false
) : MarkerAlpha
