/*
 * Records each callback call as a string, so one list assertion checks both which callback ran and
 * which product it got. The product is told apart by its "n" value: "shown" is stored in the
 * dialog's arguments, and "edited" and "bought" travel inside the events.
 */
package eu.pelravex.vas.favourite

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.favourites.FavouriteBundles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourite product dialog: add takes the product from the dialog's arguments, update and buy the one in the event; any button ends the flow. */
@RunWith(RobolectricTestRunner::class)
class ProductDialogHandlerTest {

    @Test
    fun eachDialogActionReachesItsHandlerWithItsProduct() {
        val calls = mutableListOf<String>()
        // The four lambdas are, in order, the add, update, buy and done callbacks.
        val handler = ProductDialogHandler<Bundle, Bundle>({ calls += "add:" + it.getString("n") },
            { calls += "update:" + it.getString("n") }, { calls += "buy:" + it.getString("n") }, { calls += "done" })
        val dialog = DialogFragment().apply { arguments = Bundle().also { FavouriteBundles.putProduct(it, Bundle().apply { putString("n", "shown") }) } }

        handler.onDialogEvent(ProductDialogEvent.createAdd(), dialog)
        handler.onDialogEvent(ProductDialogEvent.createUpdate(Bundle().apply { putString("n", "edited") }), dialog)
        handler.onDialogEvent(ProductDialogEvent.createBuy(Bundle().apply { putString("n", "bought") }), dialog)
        // Called with a null view and 0, the button click still reaches the done callback.
        handler.onButtonClicked(null, 0, dialog)

        assertEquals(listOf("add:shown", "update:edited", "buy:bought", "done"), calls)
    }
}
