/*
 * Checks the rows buildConfirmationRows gives for one easy-pay confirmation. Titles come from a
 * LocalizedStrings proxy, so each row title shows which resource id it used. Dates pass through
 * TimeManagerImpl with an English locale, and amounts are built in euros with negative values so
 * the dropped sign can be seen.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.summary

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailInfoItem
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import currency.format.CurrencyLocaleInfo
import easypay.model.EasyPayAmortizationModel
import easypay.model.EasyPayConfirmationModel
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rows of the card's easy-pay (instalments) summary (SummaryRowsBuilder over the app's TimeManagerImpl): total,
 * number of fees, amount, first and last amortization in that order; amounts are shown without their sign, the number
 * of fees as given, both dates in the same day-month-year form; the concept is shown lower-cased with a capital first
 * letter, and an empty concept falls back to the default concept text.
 */
@RunWith(RobolectricTestRunner::class)
class SummaryRowsBuilderTest {
    /**
     * A reflection proxy: getString returns "text " followed by its first argument. Any other
     * LocalizedStrings method throws UnsupportedOperationException with its name, so the builder
     * is held to getString.
     */
    private val strings = Proxy.newProxyInstance(
        LocalizedStrings::class.java.classLoader, arrayOf(LocalizedStrings::class.java)
    ) { _, method, args ->
        if (method.name == "getString") "text ${args[0]}" else throw UnsupportedOperationException(method.name)
    } as LocalizedStrings

    private val builder = SummaryRowsBuilder(
        strings,
        TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH })
    )

    private fun date(year: Int, month: Int, day: Int) = Calendar.getInstance(TimeZone.getDefault()).apply {
        // clear() zeroes every field first, so the date is midnight of that day in the default
        // time zone whatever time the test runs. The month is zero-based, hence the Calendar
        // constants.
        clear()
        set(year, month, day)
    }.time

    private fun amount(value: String) = AmountModel(BigDecimal(value), CurrencyModel.EURO)

    private fun amortization(year: Int, month: Int, day: Int) =
        EasyPayAmortizationModel(date(year, month, day), amount("1"), amount("1"), amount("1"), amount("1"))

    /**
     * Totals are negative so the rows can show the sign dropped: -1250.40 becomes 1250.40, and
     * -1200 becomes the text 1.200,00€.
     */
    private fun confirmation(concept: String) = EasyPayConfirmationModel(
        isFinancingZoneEnabled = true,
        totalAmount = amount("-1250.40"),
        numberFees = "6",
        amount = amount("-1200"),
        firstAmortization = amortization(2026, Calendar.MARCH, 5),
        lastAmortization = amortization(2026, Calendar.AUGUST, 5),
        concept = concept
    )

    @Test
    fun theConfirmationRowsShowTheInstalmentPlan() {
        val rows = builder.buildConfirmationRows(confirmation("ELECTRONICS STORE"))

        val total = rows[0] as SummaryDetailAmountItem
        assertEquals("text ${ResourceIds.easyPaySummaryTotalAmountTitle}", total.title)
        assertEquals(amount("1250.40"), total.amount)
        // The concept is lower-cased and only its first letter is made capital: ELECTRONICS STORE
        // gives Electronics store.
        assertEquals("Electronics store", total.concept)
        val info = rows.drop(1).map { it as SummaryDetailInfoItem }
        assertEquals(
            listOf(
                ResourceIds.easyPaySummaryNumberFeesTitle, ResourceIds.easyPaySummaryAmountTitle,
                ResourceIds.easyPaySummaryFirstAmortizationTitle, ResourceIds.easyPaySummaryLastAmortizationTitle
            ).map { "text $it" },
            info.map { it.title }
        )
        assertEquals("6", info[0].subTitle)
        // The amount text uses a dot for thousands and a comma for decimals, with the euro sign
        // after.
        assertEquals("1.200,00€", info[1].subTitle.toString())
        assertEquals(listOf("5 Mar 2026", "5 Aug 2026"), info.drop(2).map { it.subTitle.toString() })
    }

    @Test
    fun anEmptyConceptFallsBackToTheDefaultText() {
        val total = builder.buildConfirmationRows(confirmation("")).first() as SummaryDetailAmountItem

        // An empty concept is replaced by the default concept text rather than shown empty.
        assertEquals("text ${ResourceIds.easyPaySummaryDefaultConcept}", total.concept)
    }
}
