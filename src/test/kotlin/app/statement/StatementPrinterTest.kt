/*
 * Checks the HTML that StatementPrinter builds from transactions, a date filter and card info,
 * with localized strings that give easy-to-count texts. The setters chain, and getContent splits
 * rows into pages of at most 20. Each page carries the card block, the date range and a page
 * footer, page breaks sit between pages, and the disclaimer appears once. Regex counts over the
 * output check the paging, and one row checks HTML escaping.
 */
package app.statement

import app.cards.model.DebitCardModel
import app.resources5.LocalizedStrings
import card.model2.CardTransactionModel
import cardmask.CardNumberFormatter
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.strings.StringReplacement
import currency.format.CurrencyLocaleInfo
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourceIds

@RunWith(RobolectricTestRunner::class)
class StatementPrinterTest {

    /**
     * getString maps the title and disclaimer ids to marker texts, and formatString fills the
     * footer and date-range patterns; any other method throws, so an unexpected call fails the
     * test.
     */
    private val strings = fake<LocalizedStrings> { name, args ->
        when (name) {
            "getString" -> when (args[0]) {
                ResourceIds.statementTitle -> "All card operations"
                ResourceIds.statementDisclaimer -> "DISCLAIMER"
                else -> "text"
            }
            "formatString" -> {
                // The second argument is an array of StringReplacement, and only their texts are
                // used.
                val values = (args[1] as Array<*>).map { (it as StringReplacement).text }
                when (args[0]) {
                    ResourceIds.statementFooterPage -> "page ${values[0]} of ${values[1]}"
                    ResourceIds.statementTitleDateRange -> "From ${values[0]} to ${values[1]}"
                    else -> values.joinToString()
                }
            }
            else -> error(name)
        }
    }

    /**
     * Wraps the holder and the last four digits of the card number in a div, so each page's card
     * block can be counted.
     */
    private val cardBlock = object : CardNumberFormatter {
        override fun formatMaskedCard(stringLoader: LocalizedStrings, holder: CharSequence, cardNumber: CharSequence) =
            "<div class=\"card\">$holder *${cardNumber.takeLast(4)}</div>"
    }

    /**
     * TimeManagerImpl gets an English locale, so formatting does not depend on the machine's
     * locale.
     */
    private val printer = StatementPrinter(
        strings,
        TimeManagerImpl(object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
        }),
        cardBlock
    )

    /**
     * The first CardState value is used only to build a card model.
     */
    private val card = DebitCardModel("c1", null, "1234", null, null, null, CardState.values().first())

    private fun operations(count: Int) = (1..count).map {
        // Descriptions contain <, >, & and double quotes to check escaping, and each operation
        // date is index times one day in milliseconds.
        CardTransactionModel("t$it", card, "Shop <$it> & \"co\"", AmountModel(), operationDate = Date(it * 86_400_000L))
    }

    /**
     * Counts non-overlapping matches of the pattern in the text.
     */
    private fun Regex.countIn(text: CharSequence) = findAll(text).count()

    @Test
    fun `a statement of 45 operations prints three pages of at most 20 rows, each with the card and its page footer`() {
        val html = printer.setTransactions(operations(45))
            .setDateFilter("01/01/2025", "31/01/2025")
            .setCardInfo("JAN KOWALSKI", "4111111111111234")
            .getContent()

        // One table body per row: all 45 operations are printed.
        assertEquals(45, Regex("<tbody class=\"tableBody\">").countIn(html))
        // The card block appears once per page: 45 rows at 20 per page give 20, 20 and 5, so three
        // pages.
        assertEquals(3, Regex("<div class=\"card\">JAN KOWALSKI \\*1234</div>").countIn(html))
        // Breaks sit only between pages, so three pages need two.
        assertEquals(2, Regex("id=\"page-break\"").countIn(html))
        assertEquals(
            listOf("page 1 of 3", "page 2 of 3", "page 3 of 3"),
            Regex("page \\d of \\d").findAll(html).map { it.value }.toList()
        )
        // The disclaimer is printed once for the whole statement, not per page.
        assertEquals(1, Regex("DISCLAIMER").countIn(html))
        // The date-range title repeats on each of the three pages.
        assertEquals(3, Regex("From 01/01/2025 to 31/01/2025").countIn(html))
        // Operation 45's description shows the angle brackets, ampersand and quotes as HTML
        // entities.
        assertTrue(html.contains("Shop &lt;45&gt; &amp; &quot;co&quot;"))
        // The last page holds rows 41 to 45 after the second break.
        val lastPage = html.substring(html.lastIndexOf("id=\"page-break\""))
        // Rows 41 to 45 are the five rows after the last break.
        assertEquals(5, Regex("<tbody class=\"tableBody\">").countIn(lastPage))
    }

    @Test
    fun `exactly 20 operations and no date range print one page under the plain title`() {
        // A null start date gives no range title, so the plain title is used; 20 rows exactly fill
        // one page, so no break is added.
        val html = printer.setTransactions(operations(20)).setDateFilter(null, "31/01/2025").getContent()

        assertEquals(20, Regex("<tbody class=\"tableBody\">").countIn(html))
        assertEquals(0, Regex("id=\"page-break\"").countIn(html))
        assertEquals(listOf("page 1 of 1"), Regex("page \\d of \\d").findAll(html).map { it.value }.toList())
        assertTrue(html.contains("All card operations"))
    }
}
