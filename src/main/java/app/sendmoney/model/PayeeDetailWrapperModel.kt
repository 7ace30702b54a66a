/*
 * Bundles one beneficiary with its country and currency info, all three required and non-null.
 */
package app.sendmoney.model

import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel

data class PayeeDetailWrapperModel(
    val detail: TransferBeneficiary,
    val countryInfoModel: CountryInfoModel,
    val currencyInfoModel: CurrencyInfoModel
)
