/*
 * Runs the presenter against a real TextView under Robolectric. The quantity comes from a lambda
 * that reads the mutable `quantity` field at each call, so changing the field and calling onChange
 * re-renders the line. The filter accepts only positive amounts, and the formatter prints with
 * toPlainString.
 */
package app.dorrerex

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.collect.Converter
import com.dorrebex.android.logic.event.EventFilter
import eu.pelravex.vas.amount2.QuantityProvider
import eu.pelravex.vas.product3.ParamOption
import eu.pelravex.vas.product3.ProductPrice
import eu.pelravex.vas.product3.ParamGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Product amount line: the unit price times the picked quantity, shown only for an amount the filter accepts; no quantity shows zero. */
@RunWith(RobolectricTestRunner::class)
class AmountPresenterTest {

    private val view = TextView(ApplicationProvider.getApplicationContext<Context>())
    /**
     * Nullable so that a test can take the quantity away; it is read lazily through the
     * QuantityProvider.
     */
    private var quantity: BigDecimal? = BigDecimal("2")

    private fun presenter() = AmountPresenter<BigDecimal, ParamGroup, ParamOption, ProductPrice>(view, QuantityProvider { quantity },
        Converter { emptyList() }, Converter { it }, EventFilter<BigDecimal> { it.signum() > 0 }, Converter<BigDecimal, CharSequence> { it.toPlainString() })

    @Test
    fun anAcceptedPriceIsShownTimesTheQuantity() {
        val presenter = presenter()
        // 12.50 × 2 = 25.00, and the product keeps the price's scale of two.
        presenter.execute(BigDecimal("12.50"))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("25.00", view.text.toString())

        quantity = null
        // With no quantity the line shows "0" rather than a product.
        presenter.onChange(null)
        assertEquals("0", view.text.toString())
    }

    @Test
    fun aRejectedPriceStaysHidden() {
        // ZERO has signum 0, so the filter rejects it and the view is GONE.
        presenter().execute(BigDecimal.ZERO)
        assertEquals(View.GONE, view.visibility)
    }
}
