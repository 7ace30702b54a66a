/*
 * A Robolectric test creates the page through newInstance with BigDecimal amounts, shows it
 * through the rule and checks the formatted text of three fields.
 */
package pl.britero.britero24.ui.balanceindicator.startmenu

import android.widget.TextView
import eu.pelravex.mobilebanking.ui.LoopbackWindows
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R
import java.math.BigDecimal

/** A balance page shows its account's balance and last operation with two decimal places. */
@RunWith(RobolectricTestRunner::class)
class BalanceIndicatorPageTest {

    @get:Rule
    val windows = LoopbackWindows()

    @Test
    fun theBalanceAndLastOperationAreShownWithTwoDecimals() {
        // 1234.5 is shown as 1,234.50 and -20.005 as -20.01. So the amounts are grouped and
        // rounded to two places, with ties going away from zero.
        val page = BalanceIndicatorPage.newInstance("Main account", BigDecimal("1234.5"), "PLN", "Grocery", BigDecimal("-20.005"), "PLN", false)
        windows.show(page)
        val view = page.requireView()
        assertEquals("1,234.50", view.findViewById<TextView>(R.id.amount).text.toString())
        assertEquals("-20.01", view.findViewById<TextView>(R.id.amount_last_operation).text.toString())
        assertEquals("MAIN ACCOUNT", view.findViewById<TextView>(R.id.account_name).text.toString())
    }
}
