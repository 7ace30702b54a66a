/*
 * Result of validating a transfer to a new recipient, exposing SEPA type, currency, recipient and
 * optional exchange rate through ValidateNewRecipientData. Country info is extra, and the trusted
 * flag stays mutable after construction.
 */
package poland.transfer

import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import transfer.model2.ExchangeRate

data class PolandValidateTransferResponse(
    override val transferSepaTypeModel: TransferSepaTypeModel,
    override val currencyInfoModel: CurrencyInfoModel,
    override val recipientData: RecipientTransferData,
    override val exchangeRateListModel: ExchangeRate?,
    val countryInfoModel: CountryInfoModel,
    var recipientIsTrusted: Boolean,
) : ValidateNewRecipientData
