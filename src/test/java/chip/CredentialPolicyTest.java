/*
 * Checks the threshold at which CredentialPolicy asks for new payment credentials.
 */
package chip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.payment.card2.PaymentCard;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class CredentialPolicyTest {

    /**
     * The proxy answers every PaymentCard method with the given count, whatever the method is.
     */
    private static PaymentCard cardWith(int credentials) {
        return (PaymentCard) Proxy.newProxyInstance(PaymentCard.class.getClassLoader(),
                new Class<?>[] {PaymentCard.class}, (proxy, method, args) -> credentials);
    }

    @Test
    public void newCredentialsAreRequestedOnlyBelowThreeLeft() {
        CredentialPolicy policy = new CredentialPolicy();

        // Two credentials left asks for more, and three does not.
        assertTrue(policy.shouldRequestNewCredentials(cardWith(2)));
        assertFalse(policy.shouldRequestNewCredentials(cardWith(3)));
    }
}
