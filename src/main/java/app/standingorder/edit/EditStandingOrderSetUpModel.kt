package app.standingorder.edit

import app.standingorder2.StandingOrderItemModel
import com.calnono.one.domain.common.locale.Language
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

/**
 * What the edit set-up of a standing order carries for both the transfer and the switches edit
 * (EditStandingOrderTransferSetUpModel, EditStandingOrderSwitchesSetUpModel).
 */
interface EditStandingOrderSetUpModel {
    val standingOrderItemModel: StandingOrderItemModel
    val countryInfo: CountryInfoModel
    val currencyInfoModel: CurrencyInfoModel
    val language: Language?
}
