/*
 * Edit setup data for a standing order with only an origin account; the other four fields
 * implement EditStandingOrderSetUpModel, and language may be null.
 */
package app.standingorder.edit

import app.standingorder2.StandingOrderItemModel
import com.calnono.one.domain.common.locale.Language
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

data class EditStandingOrderTransferSetUpModel(
    override val standingOrderItemModel: StandingOrderItemModel,
    override val countryInfo: CountryInfoModel,
    override val currencyInfoModel: CurrencyInfoModel,
    override val language: Language?,
    val originAccount: SetupAccountModel
) : EditStandingOrderSetUpModel
