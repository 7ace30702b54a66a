/*
 * Per-card settings contract: account and product types, a cardholder validator, and two int
 * timeouts, one for CVM reset and one for dual tap reset.
 */
package app.payment.card2;

import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;

public interface CardSettings {
    CardAccountType getAccountType();

    CardholderValidator getCardholderValidator();

    int getCvmResetTimeout();

    int getDualTapResetTimeout();

    CardProductType getProductType();
}
