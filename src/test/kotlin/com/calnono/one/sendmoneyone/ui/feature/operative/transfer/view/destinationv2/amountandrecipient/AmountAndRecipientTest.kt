/*
 * Checks the exchange-rate logic of TransferOperativeModel, and the top-level
 * calculateEffectiveRate, for a zloty origin account sending euros. The form is built directly
 * with PLN, then given a PLN account and switched to EUR. The SEPA type decides which rate type
 * applies. The rates are then picked from a single euro entry, and two rate pairs are worked
 * through calculateEffectiveRate.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import app.transfer.model.TransferCountryModel
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView.ExchangeRateType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.SendMoneyAccountModel
import sendmoney.model.TransferTypeModel
import transfer.model2.ExchangeRateModel
import transfer.model2.RateModel
import java.math.BigDecimal
import java.util.Calendar

class AmountAndRecipientTest {
    private val pln = CurrencyInfoModel("PLN", "Zloty", null)
    private val poland = CountryInfoModel("PL", "Poland", "PLN", 26, true, true, false, false, null, null)
    private val now = Calendar.getInstance()
    private val form = TransferOperativeModel(pln, poland, emptyList(), TransferTypeModel(emptyMap(), emptyMap()), "", Regex(""),
        now, now, now, now, now, now, object : TransferCountryModel {}, poland, pln)

    @Test
    fun aZlotyAccountSendsEurosAbroadAtTheSellRateForOneUnit() {
        form.countryDetail = SendMoneyAccountModel("1", iban = IbanModel(), availableBalance = AmountModel(), alias = "",
            showableId = "", shareableId = "", currencyCode = "PLN")
        form.updateCurrency(CurrencyInfoModel("EUR", "Euro", null))
        // With the SEPA type left at the form's initial value, the PLN account and EUR currency
        // still resolve to NO_EXCHANGE.
        assertEquals(ExchangeRateType.NO_EXCHANGE, form.resolveExchangeRateType())
        form.selectedSepaType = TransferSepaTypeModel.INTERNATIONAL_SEPA_TRANSFER
        // Once the type is international SEPA, the same currency pair needs the sell rate only.
        assertEquals(ExchangeRateType.SELL, form.resolveExchangeRateType())
        val euro = ExchangeRateModel("EUR", "€", 1, RateModel(4.0, 4.5), RateModel(4.2, 4.4), 4.3f, 4)
        // For SELL there is no buy side; sell pairs 4.4, the second value of the second RateModel,
        // with the unit 1.
        val (buy, sell) = form.findRatesForTransfer(listOf(euro))
        assertEquals(null, buy)
        assertEquals(4.4 to 1, sell?.rateUnit)
        // A sell pair of 8.0 for 2 units gives 4.0 per unit, and its inverse is 0.25. BigDecimal
        // equality also compares scale, so the result must be exactly "0.25".
        assertEquals(BigDecimal("0.25"), calculateEffectiveRate(null, 8.0 to 2, ExchangeRateType.SELL))
        // Per unit, the buy pair gives 8.0 / 2 = 4.0 and the sell pair gives 4.0 / 2 = 2.0. The
        // double-exchange result 4.0 / 2.0 is 2.0, with one decimal place.
        assertEquals(BigDecimal("2.0"), calculateEffectiveRate(8.0 to 2, 4.0 to 2, ExchangeRateType.DOUBLE_EXCHANGE))
        assertEquals(1, sell?.toExchangeAmount()?.currencyUnit)
    }
}
