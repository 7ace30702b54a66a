/*
 * Inflates the basket header layout into a BasketItemHolder and checks how its two layout methods
 * rewire the body view's constraints. The flat layout ties the body's top and end to the check
 * box. The reset ties the body's top to the label and its end to the parent, with no end margin.
 */
package app.renverex

import android.app.Application
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasketItemHolderTest {

    private val holder = BasketItemHolder(
        FrameLayout(ApplicationProvider.getApplicationContext<Application>()),
        R.layout.pg_basket_header_item
    )

    /**
     * The params are read again after each call, so every assertion sees the params currently on
     * the view.
     */
    private fun bodyParams() =
        holder.itemView.findViewById<android.view.View>(R.id.bodyBasket).layoutParams as ConstraintLayout.LayoutParams

    @Test
    fun `a flat basket hangs its body off the check box, and a reset puts it back under the label at the parent's end`() {
        holder.setBasketLayoutFlat()
        assertEquals(R.id.chkBasket, bodyParams().topToTop)
        assertEquals(R.id.chkBasket, bodyParams().endToStart)

        holder.resetLayoutConstraints()
        assertEquals(R.id.lblBasket, bodyParams().topToTop)
        assertEquals(ConstraintLayout.LayoutParams.UNSET, bodyParams().endToStart)
        assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, bodyParams().endToEnd)
        assertEquals(0, bodyParams().marginEnd)
    }
}
