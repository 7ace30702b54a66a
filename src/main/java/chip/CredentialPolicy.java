package chip;

import app.payment.card2.PaymentCard;
import log.mpsdk.Logger2;

public class CredentialPolicy implements app.payment.card2.CredentialPolicy {

    private int minCredentials = 3;
    private Logger2 log = Logger2.getInstance("SDK | " + CredentialPolicy.class.getName());

    @Override
    public boolean shouldRequestNewCredentials(PaymentCard card) {
        // Requests new credentials only when fewer than minCredentials (3) remain, so exactly 3
        // does not trigger a request.
        boolean belowMinimum = card.getNumberOfAvailableCredentials() < minCredentials;
        return belowMinimum;
    }
}
