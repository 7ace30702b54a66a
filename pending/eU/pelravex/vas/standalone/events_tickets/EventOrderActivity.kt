/*
 * Quick-order flow for events: the delivery step builds its checkout fragment as an event summary
 * made from the intent's event arguments, and a submitted order calls submitOrder.
 */
package eu.pelravex.vas.standalone.events_tickets

import eu.pelravex.vas.checkout.OrderCheckoutFragment
import eu.pelravex.vas.checkout.OrderDeliveryScreenSupplier
import eu.pelravex.vas.impl.order.QuickOrderActivity
import eu.pelravex.vas.checkout2.OrderSelection
import events.EventArgs
import wizard.WizardStep

class EventOrderActivity : QuickOrderActivity() {
    private fun createCheckoutFragment(): OrderCheckoutFragment {
        return EventSummaryFragment
            .create(EventArgs.fromIntent(this.intent))
    }

    override fun createItemProvider(): WizardStep<OrderSelection, OrderCheckoutFragment> {
        // The lambda defers building the summary fragment until the step asks for it.
        return OrderDeliveryScreenSupplier { this.createCheckoutFragment() }
    }

    override fun onOrderSubmitted() {
        submitOrder()
    }
}
