/*
 * Describes a request to send money to a new recipient. The account text backs the name property
 * and the regular-transfer flag backs isValid. Both come from the ErrorData interface.
 */
package poland.transfer

import app.markers2.MarkerBeta
import poland.transfer.TransferRecipient as ErrorData
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.SendMoneyAccountModel

data class PolandNewRecipientRequest(
    private val recipientAccount: String,
    private val recipientName: String,
    val country: CountryInfoModel,
    val currency: CurrencyInfoModel,
    val originAccount: SendMoneyAccountModel,
    val isInternalBankAccount: Boolean,
    val isDomesticFlow: Boolean,
    private val isRegularTransfer: Boolean
) : MarkerBeta,
    ErrorData {
    /**
     * Returns the account string rather than recipientName.
     */
    override val name get() = recipientAccount
    override val isValid get() = isRegularTransfer
}
