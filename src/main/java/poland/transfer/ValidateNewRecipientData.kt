/*
 * Contract for new-recipient validation results, implemented by
 * PolandValidateNewRecipientResponse.
 */
package poland.transfer

import app.transfer.model.TransferInfoMarker
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.CurrencyInfoModel
import transfer.model2.ExchangeRate

/**
 * Validation data holder
 */
interface ValidateNewRecipientData : TransferInfoMarker {
    val recipientData: RecipientTransferData
    /**
     * Nullable, so a validation result may carry no exchange rate.
     */
    val exchangeRateListModel: ExchangeRate?
    val currencyInfoModel: CurrencyInfoModel
    val transferSepaTypeModel: TransferSepaTypeModel
}
