/*
 * Immutable bundle of one transfer beneficiary with its relationship list, country and currency
 * data, the current language and country info, all passed together within this module.
 */
package pelletra

import app.common.CommonMarker
import app.sendmoney.model.TransferBeneficiary
import com.calnono.one.domain.common.locale.Language
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

internal data class EditCalleTecModel(
    val payeeDetail: TransferBeneficiary,
    val dorteRelListModel: DorteRelListModel,
    val countryInfoModel: CountryInfoModel,
    val currencyInfoModel: CurrencyInfoModel,
    val currentLanguage: Language?,
    val countryInfo: CommonMarker
)
