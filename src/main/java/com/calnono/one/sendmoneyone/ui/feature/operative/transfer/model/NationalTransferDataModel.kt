/*
 * Gathers the inputs for a national transfer form: description rules, origin and recipient
 * currency details, the exchange-rate display type and optional sell and buy rates.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import sendmoney.model.CurrencyInfoModel
import transferconfig.CurrencySelectorState

/**
 * Only currencySelectorState and exchangeRateType are non-null, so callers must handle missing
 * currency info, symbols, description limits and rates.
 */
data class NationalTransferDataModel(
    val currencyInfoModel: CurrencyInfoModel?,
    val currencySelectorState: CurrencySelectorState,
    val description: String?,
    val descriptionMaxLength: Int?,
    val descriptionRegex: Regex?,
    val defaultCurrencySymbol: String?,
    val originCurrencySymbol: String?,
    val originCurrencyCode: String?,
    val recipientCurrencyInfoModel: CurrencyInfoModel?,
    val recipientCurrencySymbol: String?,
    val exchangeRateType: OneExchangeRateAmountView.ExchangeRateType,
    val sellRate: Pair<Double, Int>?,
    val buyRate: Pair<Double, Int>?
)
