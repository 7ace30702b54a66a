/*
 * Immutable holder for the relation list, country and currency info, an optional language and a
 * country marker. As a data class it gets value-based equals and copy.
 */
package calleTec

import app.common.CommonMarker
import com.calnono.one.domain.common.locale.Language
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

data class CreateCalleTecModel(
    val dorteRelListModel : DorteRelListModel,
    val countryInfoListModel : CountryInfoModel,
    val currencyInfoListModel : CurrencyInfoModel,
    val currentLanguage : Language?,
    val countryInfo :CommonMarker

)
