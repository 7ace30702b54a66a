/*
 * Contract for a stored payment card. It covers the lifecycle calls activate, deactivate and lock,
 * card state and CVM queries, issuer name and displayable PAN digits, and the credential count. It
 * also reports flags for contactless, DSRP, on-device CVM and QRC support.
 */
package app.payment.card2;

import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;

public interface PaymentCard {
    String getIssuerName();

    void activate();

    void deactivate();

    CardState getCardState();

    CardholderValidator getCardholderValidator();

    int getCvmResetTimeout();

    String getDisplayablePanDigits();

    int getNumberOfAvailableCredentials();

    String getCardReference();

    CardCvmModel getCvmModel2(PaymentContext paymentContext);

    boolean isContactlessSupported();

    boolean isDsrpSupported();

    boolean isOnDeviceCvmSupported();

    boolean isQrcPaymentSupported();

    void lock();
}
