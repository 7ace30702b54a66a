/*
 * Works out how a transfer's amount is converted between currencies. resolveExchangeRateType picks
 * the conversion case from the destination currency, the chosen currency and the default currency.
 * The findRatesForTransfer overloads return a buy and sell rate pair from a rate list.
 * calculateEffectiveRate combines that pair according to the case, and toExchangeAmount turns a
 * single rate into an amount model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView.ExchangeRateType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import java.math.BigDecimal
import transfer.model2.ExchangeRateInfoModel
import transfer.model2.ExchangeRateModel
import transfer.model2.RateUnitModel

/**
 * Branches are checked in order and the first match wins, so a destination currency equal to
 * currencyInfo gives NO_EXCHANGE even when it differs from the default currency.
 */
fun TransferOperativeModel.resolveExchangeRateType(): ExchangeRateType {
    return when {
        isNationalTransfer() && countryDetail?.currencyCode == defaultCurrency.code ->
            ExchangeRateType.NO_EXCHANGE

        countryDetail?.currencyCode == currencyInfo.code ->
            ExchangeRateType.NO_EXCHANGE

        // Reached only when the destination currency differs from currencyInfo, so this case
        // converts out of the chosen currency into the default one.
        countryDetail?.currencyCode == defaultCurrency.code ->
            ExchangeRateType.SELL

        currencyInfo.code == defaultCurrency.code ->
            ExchangeRateType.BUY

        else ->
            ExchangeRateType.DOUBLE_EXCHANGE
    }
}

/**
 * The buy rate comes from the entry matching the origin account's currency and the sell rate from
 * the destination account's. A missing account currency is matched against "" and null list
 * entries never match; either side of the pair is null when nothing matches.
 */
fun SwitchesOneSendForm.findRatesForTransfer(
    belriVex: List<ExchangeRateModel>
): Pair<RateUnitModel?, RateUnitModel?> {
    val buyRate =
        belriVex.firstOrNull { it?.currency == originAccount?.currencyCode ?: "" }
            ?.let {
                RateUnitModel(
                    rateUnit = it.foreignCurrencyRate.buyRate to it.currencyUnit,
                    currency = defaultCurrency,
                )
            }

    val sellRate =
        belriVex.firstOrNull { it?.currency == destinationAccount?.currencyCode ?: "" }
            ?.let {
                RateUnitModel(
                    rateUnit = it.foreignCurrencyRate.sellRate.toDouble() to it.currencyUnit,
                    currency = defaultCurrency,
                )
            }
    return Pair(buyRate, sellRate)
}

/**
 * The buy rate comes from the entry for the destination country's currency and the sell rate from
 * the entry for currencyInfo's code.
 */
fun TransferOperativeModel.findRatesForTransfer(
    belriVex: List<ExchangeRateModel>
): Pair<RateUnitModel?, RateUnitModel?> {
    val buyRate =
        belriVex.firstOrNull { it?.currency == countryDetail?.currencyCode ?: "" }
            ?.let {
                RateUnitModel(
                    rateUnit = it.foreignCurrencyRate.buyRate to it.currencyUnit,
                    currency = defaultCurrency.code,
                )
            }

    val sellRate =
        belriVex.firstOrNull { it?.currency == currencyInfo.code }
            ?.let {
                RateUnitModel(
                    rateUnit = it.foreignCurrencyRate.sellRate.toDouble() to it.currencyUnit,
                    currency = defaultCurrency.code,
                )
            }
    return Pair(buyRate, sellRate)
}

/**
 * For example, buyRate (150.0, 100) and sellRate (0.8, 1) give 1.5 and 0.8, so DOUBLE_EXCHANGE is
 * 1.875, SELL is 1.25 and BUY is 1.5. A missing rate counts as 1.0.
 */
fun calculateEffectiveRate(
    buyRate: Pair<Double, Int>?,
    sellRate: Pair<Double, Int>?,
    exchangeRateType: ExchangeRateType
): BigDecimal {
    // Each rate is quoted for a number of currency units, so reduce it to a single unit first
    val calculatedBuyRate = buyRate?.let { it.first / it.second } ?: 1.0
    val calculatedSellRate = sellRate?.let { it.first / it.second } ?: 1.0
    return when (exchangeRateType) {
        // A unit count or rate of zero gives an infinite Double, which the BigDecimal string
        // constructor rejects with NumberFormatException.
        ExchangeRateType.DOUBLE_EXCHANGE -> calculatedBuyRate / calculatedSellRate
        ExchangeRateType.SELL -> 1.0 / calculatedSellRate
        ExchangeRateType.BUY -> calculatedBuyRate
        ExchangeRateType.NO_EXCHANGE -> 1.0
    }.let { rate -> BigDecimal(rate.toString()) }
}

/**
 * currencyUnit carries the unit count the rate was quoted for.
 */
fun RateUnitModel.toExchangeAmount(): ExchangeRateInfoModel =
    ExchangeRateInfoModel(
        amount = AmountModel(
            value = BigDecimal(rateUnit.first.toString()),
            currency = CurrencyModel.fromCode(currency)
        ),
        currencyUnit = rateUnit.second.toInt()
    )
