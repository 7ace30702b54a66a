/*
 * Sends a finished payment order either into ticket validation or to a status dialog. When the
 * parsed status is FINISHED_INACTIVE, the activity starts the summary screen through the intent
 * caller under the TICKET_VALIDATING_CODE key and passes the order from readOrder. Any other
 * status is mapped to a view result and shown in a timeout dialog. One handler object is both
 * registered in onPostCreate and passed with each call, so the returned result lands in one place.
 */
package eu.pelravex.vas.standalone.mobilet

import android.content.Intent
import android.os.Bundle
import eu.pelravex.vas.action2.DoNothingAction
import eu.pelravex.vas.checkout.TimeoutDialogs
import eu.pelravex.vas.invoices.ResultMapper
import eu.pelravex.vas.impl.order.BeforePaymentActivity
import eu.pelravex.vas.orders.OrderStatus
import intents.IntentHandlerFactory
import orderresult.OrderResult

class MobiletPaymentActivity : BeforePaymentActivity() {

    // Same handler instance for registering and calling the ticket validation
    private val ticketValidationHandler =
        IntentHandlerFactory { resultCode, data -> executeTicketCheck(this, resultCode, data) }

    override fun showOrderResult(status: OrderResult?) {
        if (OrderStatus.parse(status?.status) == OrderStatus.FINISHED_INACTIVE) {
            dependencies().intentCaller().call(
                "TICKET_VALIDATING_CODE", Intent(context, MobiletPaymentSummaryActivity::class.java).apply {
                    putExtra("PAYMENT_ORDER_ID", readOrder())
                },
                ticketValidationHandler
            )
        } else {
            showStatusScreen(status)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        dependencies().intentCaller().register("TICKET_VALIDATING_CODE", ticketValidationHandler)
    }

    private fun showStatusScreen(status: OrderResult?) {
        val viewResult = ResultMapper.toViewResult(this, status)
        TimeoutDialogs.showDialog(viewResult, this)
    }

    /**
     * The result code and data are not read here, so any returned result just runs a
     * DoNothingAction through the action handle.
     */
    private fun executeTicketCheck(activity: MobiletPaymentActivity, resultCode: Int, data: Intent?) {
        activity.run {
            dependencies().actionHandle().execute(DoNothingAction())
        }
    }
}
