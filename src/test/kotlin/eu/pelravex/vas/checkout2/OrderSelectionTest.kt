/*
 * Tests OrderSelection against orders built by the order() helper, which holds one billing address
 * and one set of payment methods. In the first test, isChecked stays false until setValue(true)
 * and then also needs a non-empty billing name, while isEnabled follows showSingleMethod. The
 * second test round-trips a selection through a Parcel via writeToParcel and CREATOR, and checks
 * that its items, checked state and enabled state come back.
 */
package eu.pelravex.vas.checkout2

import android.os.Parcel
import app.json.JsonSupport
import eu.pelravex.vas.address2.Address2
import eu.pelravex.vas.address2.CountryList
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Checkout selection: checked only with a named billing address once submitted; enabled by the payment methods' single-method flag; kept across a parcel. */
@RunWith(RobolectricTestRunner::class)
class OrderSelectionTest {

    /**
     * The JsonSupport Gson decodes the small JSON snippets below into Address2 and PaymentMethods
     * objects.
     */
    private val gson = JsonSupport.getGson()

    /**
     * Builds a response with header code 0 and one ORDER status of code 0. The status map holds an
     * address with only its names set and payment methods with only showSingleMethod set. The name
     * is placed into the JSON text as it is, so the tests pass plain names.
     */
    private fun order(billingName: String, singleMethod: Boolean) = ExtendedOrderDetails().apply {
        setHeader(ResponseHeader(0))
        addStatus(QueryResult("ORDER", 0, null, mutableMapOf<String, Any?>(
            "BillingAddress" to gson.fromJson("""{"names":"$billingName"}""", Address2::class.java),
            "AvailablePaymentMethods" to gson.fromJson("""{"showSingleMethod":$singleMethod}""", PaymentMethods::class.java))))
    }

    @Test
    fun checkedNeedsANamedBillingAddressAndTheSubmittedFlag() {
        val selection = OrderSelection().apply { setOrder(order("Jan", true)) }
        assertFalse(selection.isChecked)
        selection.setValue(true)
        assertTrue(selection.isChecked)
        assertTrue(selection.isEnabled)

        // Both inputs fail together here: the empty name keeps it unchecked despite
        // setValue(true), and showSingleMethod false leaves it disabled.
        val unnamed = OrderSelection().apply { setOrder(order("", false)); setValue(true) }
        assertFalse(unnamed.isChecked)
        assertFalse(unnamed.isEnabled)
    }

    @Test
    fun theOrderItsLocationsAndTheSubmittedFlagSurviveAParcel() {
        val poland = gson.fromJson("""{"code":"PL"}""", CountryList.Country::class.java)
        val selection = OrderSelection().apply { setOrder(order("Jan", true)); setItems(listOf(poland)); setValue(true) }
        val parcel = Parcel.obtain()
        selection.writeToParcel(parcel, 0)
        // Rewind to position 0 before reading, because createFromParcel reads from the parcel's
        // current position.
        parcel.setDataPosition(0)
        val copy = OrderSelection.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        // Each country item's text is its code, so the single Polish entry comes back as "PL".
        assertEquals(listOf("PL"), copy.items.map { it.text })
        assertTrue(copy.isChecked)
        assertTrue(copy.isEnabled)
    }
}
