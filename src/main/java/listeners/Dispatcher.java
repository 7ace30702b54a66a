package listeners;

import app.status.ActionResult;

/**
 * Receives the wallet's event reports, one ActionResult a report; app.payment.PaymentConfigBuilder.setCallback
 * takes it. Its implementer is the contactless UcpEventReportsLogger.
 */
public interface Dispatcher {
    void onNewReport(ActionResult report);
}
