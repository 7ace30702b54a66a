package app.payment.crypto;

import java.security.GeneralSecurityException;

import app.payment.model.KeySetParams;

/**
 * Payment Session data and identity.
 *
 */
public interface PaymentSession {

    /**
     * Get the payment session identity.
     *
     * @return the payment session identity.
     * @throws GeneralSecurityException if security issues occur.
     */
    KeySetParams getIdentity() throws GeneralSecurityException;

    /**
     * Set identity {@link KeySetParams}.
     *
     * @param identity       a {@link KeySetParams}.
     * @param sessionContext the session context.
     * @throws GeneralSecurityException if security issues occur.
     */
    void setIdentity(KeySetParams identity, String sessionContext) throws GeneralSecurityException;

    /**
     * Returns the payment session value.
     * @return the payment session value
     */
    String getValue();

    /**
     * Returns if the session is enabled.
     * @return if the session is enabled.
     */
    boolean isEnabled();

}
