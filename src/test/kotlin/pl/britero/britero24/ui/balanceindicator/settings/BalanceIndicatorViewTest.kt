/*
 * A Robolectric test builds the view with its chained setters and reads three text fields back.
 * The account name Savings comes out as SAVINGS, while the amounts appear exactly as passed, with
 * no reformatting.
 */
package pl.britero.britero24.ui.balanceindicator.settings

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.britero.britero24.R

/** The balance indicator shows an account's name upper-cased, its balance and its last operation. */
@RunWith(RobolectricTestRunner::class)
class BalanceIndicatorViewTest {

    @Test
    fun showsTheAccountAndItsLastOperation() {
        // Each setter returns the view, so the calls chain; the currency setters are called, but
        // their fields are not checked.
        val view = BalanceIndicatorView(ApplicationProvider.getApplicationContext<Context>())
            .setAccountName("Savings").setAmount("1 200,00").setCurrency("PLN")
            .setLastOperationTitle("Card payment").setLastOperationAmount("-35,10").setLastOperationCurrency("PLN")
        assertEquals("SAVINGS", view.findViewById<TextView>(R.id.account_name).text.toString())
        assertEquals("1 200,00", view.findViewById<TextView>(R.id.amount).text.toString())
        assertEquals("-35,10", view.findViewById<TextView>(R.id.amount_last_operation).text.toString())
    }
}
