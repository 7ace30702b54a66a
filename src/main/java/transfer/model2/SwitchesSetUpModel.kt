/*
 * Gathers the switch set-up data: the selected origin account and the choices, FAQs, and currency
 * and country info. Country info is a var, so it can be replaced in place. Unset options default
 * to no country set-up, no date restriction and regular switches allowed.
 */
package transfer.model2

import com.calnono.one.domain.feature.transfer.TransferSendDateType
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.FaqModel as FaqModel2
import sendmoney.model.SendMoneyAccountModel

data class SwitchesSetUpModel(
    val originAccountModel: SendMoneyAccountModel?,
    val originAccounts: List<SendMoneyAccountModel>,
    val faqs: FaqModel2,
    val currencyInfoModel: CurrencyInfoModel,

    var countryInfoModel: CountryInfoModel,
    val switchesSetUpCountryModel: SwitchesSetUpCountry = NoSwitchesSetUpCountry,

    val restrictedTransferSendDateType: TransferSendDateType? = null,

    val allowRegularSwitches: Boolean = true,
)
