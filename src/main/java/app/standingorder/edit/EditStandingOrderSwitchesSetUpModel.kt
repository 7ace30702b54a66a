/*
 * Edit setup data for a standing order that has both an origin and a destination account,
 * alongside the item, country, currency and optional language required by
 * EditStandingOrderSetUpModel.
 */
package app.standingorder.edit

import app.standingorder2.StandingOrderItemModel
import com.calnono.one.domain.common.locale.Language
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

data class EditStandingOrderSwitchesSetUpModel(
    override val standingOrderItemModel: StandingOrderItemModel,
    override val countryInfo: CountryInfoModel,
    override val currencyInfoModel: CurrencyInfoModel,
    override val language: Language?,
    val originAccount: SetupAccountModel,
    val destinationAccount: SetupAccountModel
) : EditStandingOrderSetUpModel
