/*
 * The test builds the tax transfer confirmation rows with real time, phone and period formatters,
 * plus strings resolved from the test context. The model helper builds a transfer model that
 * differs only in the payer id source and an optional VAT account. The first test checks the row
 * count, that the footer comes last, the account grouping, the payer id label and the authority
 * line. The second test checks that a VAT account merges both accounts into one spanned row.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.resources5.LocalizedStrings
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.summary3.SummaryDetailFooterItem
import app.summary3.SummaryDetailInfoItem
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.PeriodLabelFormatter
import currency.format.CurrencyLocaleInfo
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.format.PhoneNumberFormatter
import selveria.SelveRiaBankAccountModel

@RunWith(RobolectricTestRunner::class)
class ConfirmationDetailsMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // Strings come from the app's resources, as the app's LocalizedStrings gives them.
    private val strings = fake<LocalizedStrings> { name, args ->
        when (name) {
            "getString", "formatString" -> context.getString(args[0] as Int)
            else -> error(name)
        }
    }

    /**
     * The context is passed too, most likely for building spanned text; the other collaborators
     * are real implementations.
     */
    private val mapper = ConfirmationDetailsMapper(
        strings, TimeManagerImpl(object : CurrencyLocaleInfo {}), PhoneNumberFormatter(), PeriodLabelFormatter(strings), context
    )

    /**
     * The same amount is used both as the account balance and as the transfer amount.
     */
    private val amount = AmountModel(BigDecimal("120.50"))

    /**
     * The authority's city is a single space, so it counts as blank; the payer has both a tax
     * number and a passport number, and the id source decides which one is shown.
     */
    private fun model(idSource: TaxPayerIdSource, vatAccount: SplitPaymentBankAccountModel? = null) = SelveRiaModel(
        bankAccount = SelveRiaBankAccountModel("1", "Main account", "12345678901234567890123456", amount, true, null, null, null, 1),
        vatBankAccount = vatAccount,
        payer = TaxPayerModel("ACME", null, "5260250274", TaxPayerModel.IdType.PASSPORT, "AB123"),
        payerIdSource = idSource,
        cylaRel = CylaRelModel(name = "Tax office", accountNumber = "98765432109876543210987654", city = " ", transactionTitle = null,
            validTo = null, taxFormType = null, accountType = null, irpPayerIdentifier = null),
        dictionary = TaxFormsDictionaryModel(null, null, "PIT-37", 1, emptySet(), true),
        transferDate = null,
        amount = amount,
        obligationIdentifier = null,
        taxPeriod = null
    )

    @Test
    fun `rows come in their fixed order, the footer last, the payer id labelled by its source`() {
        val rows = mapper.buildDetails(model(TaxPayerIdSource.TAX_NUMBER))
        // With the footer there are 8 rows, and without it 7, so the footer is the only optional
        // row here.
        assertEquals(8, rows.size)
        assertTrue(rows.last() is SummaryDetailFooterItem)
        assertEquals(7, mapper.buildDetails(model(TaxPayerIdSource.TAX_NUMBER), isFooterVisible = false).size)

        val payer = rows[1] as SummaryDetailInfoItem
        // The 26-digit number is grouped as 2 digits followed by six groups of 4: "12 3456 …
        // 3456".
        assertEquals("12 3456 7890 1234 5678 9012 3456", payer.description.toString())
        // With the tax number as the source, the payer row shows the name, then "NIP - " and the
        // tax number on a second line.
        assertEquals("ACME\nNIP - 5260250274", (rows[3] as SummaryDetailInfoItem).subTitle.toString())
        val byDocument = mapper.buildDetails(model(TaxPayerIdSource.ID_TYPE_NUMBER))[3] as SummaryDetailInfoItem
        // With the document as the source, the row shows the id type label, "Passport", and the
        // passport number instead.
        assertEquals("ACME\nPassport - AB123", byDocument.subTitle.toString())
        // A blank city adds no second line to the authority.
        assertEquals("Tax office", (rows[2] as SummaryDetailInfoItem).subTitle.toString())
        // The row after the payer is built as spanned text rather than as an info item.
        assertTrue(rows[4] is SpannedDetailItem)
    }

    @Test
    fun `with a VAT account both accounts share one spanned payer row`() {
        // A second account with its own 26-digit number, used to check the split payment layout.
        val vat = SplitPaymentBankAccountModel("2", "VAT account", "11112222333344445555666677", amount, false, 1, null, 1, null, null, null)
        val payer = mapper.buildDetails(model(TaxPayerIdSource.TAX_NUMBER, vat))[1]
        // With a VAT account present, the payer row becomes a SpannedDetailItem instead of an info
        // item.
        assertTrue(payer is SpannedDetailItem)
        val text = (payer as SpannedDetailItem).text.toString()
        // The main account's name and grouped number come first, each on its own line.
        assertTrue(text, text.contains("Main account\n12 3456 7890 1234 5678 9012 3456\n"))
        // The VAT account's name and grouped number come last, with nothing after them.
        assertTrue(text, text.endsWith("VAT account\n11 1122 2233 3344 4455 5566 6677"))
    }
}
