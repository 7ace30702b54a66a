/*
 * Builds a tile with the three-argument constructor and then the two-argument one, and reads back
 * the text and visibility of the views with ids amount, bonus and special_amount.
 */
package pl.britero.britero24.ui.topup.amounttile

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R

/** A top-up amount tile shows the amount with its bonus, or the one special amount alone. */
@RunWith(RobolectricTestRunner::class)
class AmountTileTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun amountWithBonusShowsBoth() {
        // With both an amount and a bonus text, each text lands in its own text view and the
        // special-amount view is set to GONE.
        val tile = AmountTile(context, LayoutInflater.from(context), "25 PLN", "+5 PLN")
        assertEquals("25 PLN", tile.findViewById<TextView>(R.id.amount).text.toString())
        assertEquals("+5 PLN", tile.findViewById<TextView>(R.id.bonus).text.toString())
        assertEquals(View.GONE, tile.findViewById<TextView>(R.id.special_amount).visibility)
    }

    @Test
    fun specialAmountShowsAlone() {
        // With one text the tile takes the special form. The test checks only visibility: the
        // special view is VISIBLE and the amount view is GONE.
        val tile = AmountTile(context, LayoutInflater.from(context), "Other amount")
        assertEquals(View.VISIBLE, tile.findViewById<TextView>(R.id.special_amount).visibility)
        assertEquals(View.GONE, tile.findViewById<TextView>(R.id.amount).visibility)
    }
}
