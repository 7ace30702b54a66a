package eu.pelravex.vas.order2

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.android.resource.WidgetIds
import com.calnono.flame.testing.fake
import com.calnono.one.pl.app.R
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product row's buy/quantity switcher: the buy button takes the picker's minimum width, so both sides line up. */
@RunWith(RobolectricTestRunner::class)
class QuantityPickerFillerTest {

    private class Switcher(context: Context) : ViewSwitcherWithFlipButton(context, null) {
        fun finishInflate() = onFinishInflate()
    }

    @Test
    fun theBuyButtonTakesThePickersMinimumWidth() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val switcher = Switcher(context)
        // The switcher's first side is the buy button holding the flip text; the filler adds the picker as the second.
        val buyButton = FrameLayout(context).apply { id = WidgetIds.buyButton; addView(TextView(context).apply { id = WidgetIds.flipButton }) }
        switcher.addView(buyButton)
        switcher.finishInflate()

        QuantityPickerFiller<Nothing>(switcher, fake { _, _ -> "" }, null, AmountListener { _, _, _ -> }, "Buy",
            QuantityViewFactory.Mode.PICKER)

        assertEquals(context.resources.getDimension(R.dimen.picker_min_width).toInt(), buyButton.minimumWidth)
    }
}
