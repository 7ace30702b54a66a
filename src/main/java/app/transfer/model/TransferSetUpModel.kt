/*
 * Immutable bundle of the inputs for setting up a transfer. It holds the required FAQs, country,
 * currency, country model, send type and SEPA type, alongside optional account, language,
 * recipient, amount, concept, send-date restriction, special-price info and favourite beneficiary.
 * Being a data class, a changed value means building a copy.
 */
package app.transfer.model

import beneficiary.Beneficiary
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.FaqModel as FaqModel2
import sendmoney.model.SendMoneyAccountModel
import app.transfer.model.SpecialPricesInfo as SpecialPricesInfoModel

data class TransferSetUpModel(
    val originAccountModel: SendMoneyAccountModel?,
    val faqs: FaqModel2,
    val currentLanguage: Language?,
    val countryInfoModel: CountryInfoModel,
    val currencyInfoModel: CurrencyInfoModel,
    val transferCountryModel: TransferCountryModel,
    val recipientAccount: String?,
    val amount: AmountModel?,
    val recipientName: String?,
    val concept: String?,
    val transferSendType: TransferSendType,
    val restrictedTransferSendDateType: TransferSendDateType?,
    val specialPricesInfoModel: SpecialPricesInfoModel?,
    val favouriteSelected: Beneficiary?,
    val transferSepaTypeModel: TransferSepaTypeModel,
)
