package poland.transfer

import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.CurrencyInfoModel
import transfer.model2.ExchangeRate

/**
 * Response holder with the data of the new recipient validation
 */
data class PolandValidateNewRecipientResponse(
    override val transferSepaTypeModel: TransferSepaTypeModel,
    override val currencyInfoModel: CurrencyInfoModel,
    override val recipientData: RecipientTransferData,
    override val exchangeRateListModel: ExchangeRate?
) : ValidateNewRecipientData
