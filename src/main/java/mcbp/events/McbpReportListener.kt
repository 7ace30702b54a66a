/*
 * Callback for receiving an operation result as a report event.
 */
package mcbp.events

import payment.card.OperationResult

interface McbpReportListener {
    fun onReportEvent(mcbpReportEvent: OperationResult)
}
