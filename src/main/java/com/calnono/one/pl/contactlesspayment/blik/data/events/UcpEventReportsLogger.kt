/*
 * Logs each UCP report with its timestamp, name, description and error message. Successful reports
 * are logged at debug level and all others at error level.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import listeners.Dispatcher
import blik.logging.BlikLogger
import app.status.ActionResult

class UcpEventReportsLogger : Dispatcher {
    override fun onNewReport(report: ActionResult) {
        // The message is built once and used for both log levels. A null field appears as null in
        // the text.
        val infoMessage =
            "UcpEventReportsListener.onNewReport - " +
                    "timestamp: ${report.timestamp}, " +
                    "name: ${report.name}, " +
                    "description: ${report.description}, " +
                    "errorMessage: ${report.errorMessage}"
        if (report.isSuccess) {
            BlikLogger.logDebug(infoMessage)
        } else {
            BlikLogger.logError(infoMessage)
        }
    }
}
