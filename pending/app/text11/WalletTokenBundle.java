/*
 * Exposes three references through getters only. The class never assigns them, so a plain new
 * instance returns null from each getter.
 */
package app.text11;

import mcbp.events.ErrorHandler;
import mcbp.events.PaymentListener;
import eu.pelravex.vas.checkout2.PaymentSettings;

public final class WalletTokenBundle {
    private PaymentListener tokenInfo;
    private PaymentSettings deviceInfo;
    private ErrorHandler cardInfo;

    public final PaymentListener getTokenInfo() {
        return tokenInfo;
    }

    public final PaymentSettings getDeviceInfo() {
        return deviceInfo;
    }

    public final ErrorHandler getCardInfo() {
        return cardInfo;
    }
}
