/*
 * Renders one cart product through the currency row views and collects every non-empty text in the
 * resulting view tree.
 */
package eu.pelravex.vas.checkout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.json.JsonSupport
import eu.pelravex.vas.checkout2.Cart.CartProduct
import eu.pelravex.vas.money.MoneyFormats
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Currency

/** Checkout summary rows: name, variant and params joined by commas; the line value; and "quantity unit x unit price", both in the order's currency. */
@RunWith(RobolectricTestRunner::class)
class CurrencyListViewsTest {

    /**
     * Walks the view tree depth first; empty texts are dropped, so unused fields add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCartProductRowShowsItsTitleValueAndQuantityLine() {
        val pln = Currency.getInstance("PLN")
        val product = JsonSupport.getGson().fromJson("""{"productName":"Day ticket","variantName":"Zone A","paramsDescription":"Student",
            "quantity":2.000,"unitName":"pcs","priceGross":3.40,"valueGross":6.80}""", CartProduct::class.java)
        val rows = CurrencyListViews.createCurrencyView(pln, false)
        // The view exists before execute fills it with the product list.
        val view = rows.createView(ApplicationProvider.getApplicationContext<Context>())
        rows.execute(listOf(product))

        // Expected amounts use the same formatter as the rows, so the check holds whatever that
        // formatter outputs.
        val money = MoneyFormats.amountFormatter(pln)
        // Quantity 2.000 shows as "2"; comparing as a set makes the order of the texts irrelevant.
        assertEquals(setOf("Day ticket, Zone A, Student", money.convert(BigDecimal("6.80")).toString(), "2 pcs x " + money.convert(BigDecimal("3.40"))),
            texts(view).toSet())
    }
}
