package com.calnono.one.pl.qrcode.ui.feature.operative.details

import app.qr.transfer.QrTransferData
import app.resources5.LocalizedStrings
import java.math.BigDecimal
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import resources.StringIds

/**
 * The scanned QR transfer's detail rows: NIP only for a company user, then account, recipient, amount and title,
 * each left out when blank (or, for the amount, not above zero).
 */
class QrDetailsItemsBuilderTest {

    private val strings = fake<LocalizedStrings> { n, args ->
        if (n == "getString") "label${args[0]}" else throw UnsupportedOperationException(n)
    }

    private val qr = QrTransferData("5260250274", "PL", "", BigDecimal.ZERO, "ACME", " ", "", "", "PLN")

    @Test
    fun companyRowsKeepTheirOrderAndBlankValuesAreLeftOut() {
        val items = QrDetailsItemsBuilder().buildItems(qr, strings, isCompany = true)
        assertEquals(listOf("label${StringIds.nipLabel}", "label${StringIds.recipientNameLabel}"), items.map { it.title })
        assertEquals(listOf("5260250274", "ACME"), items.map { it.content })
    }

    @Test
    fun anIndividualSeesNoNipAndNoDataGivesNoRows() {
        assertEquals(listOf("ACME"), QrDetailsItemsBuilder().buildItems(qr, strings, isCompany = false).map { it.content })
        assertEquals(emptyList<Any>(), QrDetailsItemsBuilder().buildItems(null, strings, isCompany = true))
    }
}
