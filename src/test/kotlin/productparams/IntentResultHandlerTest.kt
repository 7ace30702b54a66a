/*
 * Drives an IntentResultHandler with a callback whose three methods each append a line to one
 * shared list. The same intent, carrying Point(3, 4), is handed in twice: first with RESULT_OK,
 * then with RESULT_CANCELED. The whole list is then compared at once, which checks both the order
 * and the content of the calls.
 */
package productparams

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import eu.pelravex.vas.amount.ResultCallback
import ui.product.ProductIntentHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace's product-parameter result: RESULT_OK hands the product in the intent to the
 * callback; a cancel only resets it.
 */
@RunWith(RobolectricTestRunner::class)
class IntentResultHandlerTest {
    private val calls = mutableListOf<String>()
    private val callback = object : ResultCallback<Point> {
        override fun onResult(result: Point?) { calls += "result $result" }
        override fun reset() { calls += "reset" }
        override fun refresh() { calls += "refresh" }
    }

    @Test
    fun okHandsOnTheProductAndCancelResets() {
        val handler = IntentResultHandler<Point>(callback)
        val data = Intent().also { ProductIntentHelper.putProduct(it, Point(3, 4)) }

        handler.handleResultIntent(Activity.RESULT_OK, data)
        handler.handleResultIntent(Activity.RESULT_CANCELED, data)

        // Only two entries are expected, so refresh is never called, and the cancelled result
        // never reaches onResult; the text comes from Point's toString.
        assertEquals(listOf("result Point(3, 4)", "reset"), calls)
    }
}
