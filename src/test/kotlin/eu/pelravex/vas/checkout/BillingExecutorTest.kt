/*
 * Each run builds an order whose result holds the given billing address, an unticked check box
 * with the given support status, and a BillingExecutor wired to recording stubs; sent requests and
 * steps pile up across runs within one test.
 */
package eu.pelravex.vas.checkout

import androidx.test.core.app.ApplicationProvider
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.vas.address2.Address2
import eu.pelravex.vas.checkout2.AddressParams
import eu.pelravex.vas.checkout2.ExtendedOrderDetails
import eu.pelravex.vas.checkout2.OrderWithAddress
import eu.pelravex.vas.checkout3.CheckoutStep
import eu.pelravex.vas.entity.QueryResult
import eu.pelravex.vas.entity.ResponseHeader
import eu.pelravex.vas.forms.CheckBoxFiller
import eu.pelravex.vas.forms.Selectable
import eu.pelravex.vas.forms.SupportStatus
import eu.pelravex.vas.query.ResultSubscriberFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Checkout billing step: a required invoice box sends the entered address; an unticked box clears the order's billing address. */
@RunWith(RobolectricTestRunner::class)
class BillingExecutorTest {

    private val entered = Address2()
    private val sent = mutableListOf<AddressParams>()
    private val steps = mutableListOf<CheckoutStep>()

    private fun run(status: SupportStatus, billing: Address2?) {
        val order = ExtendedOrderDetails().apply {
            setHeader(ResponseHeader(0))
            addStatus(QueryResult("order", 0, null, mutableMapOf<String, Any?>("BillingAddress" to billing)))
        }
        // The view is created before the box is filled; the Selectable answering false leaves the
        // box unticked.
        val box = CheckBoxFiller<Selectable>(null) { status }
        box.createView(ApplicationProvider.getApplicationContext())
        box.execute(Selectable { false })
        BillingExecutor(ResultSubscriberFactory<AddressParams, OrderWithAddress> { ValueAction { sent += it } }, { 42L }, { entered },
            box, { order }, { steps += it }, { false }, ResultSubscriberFactory<Address2, Any> { ValueAction { } }).execute()
    }

    @Test
    fun aRequiredBoxSendsTheEnteredAddress() {
        run(SupportStatus.REQUIRED, null)
        // A required box sends the entered address for order 42 even though it is unticked.
        assertEquals(listOf(42L to entered), sent.map { it.orderId to it.address })
    }

    @Test
    fun anUntickedBoxClearsTheBillingAddressOrJustMovesOn() {
        run(SupportStatus.SUPPORTED, Address2().apply { setStreet("Main 1") })
        // With a billing address on the order, the unticked box sends order 42 with a null address
        // and adds no step.
        assertEquals(listOf<Pair<Long, Address2?>>(42L to null), sent.map { it.orderId to it.address })
        assertEquals(emptyList<CheckoutStep>(), steps)
        run(SupportStatus.SUPPORTED, null)
        // With no billing address there is nothing to clear, so the executor only moves to the
        // billing step.
        assertEquals(listOf(CheckoutStep.BILLING), steps)
    }
}
