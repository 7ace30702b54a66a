/*
 * Contract returning one PaymentCard for a PaymentContext and CardRepository.
 */
package app.payment.card2;

import com.sylatix.mpsdk.componentinterface.PaymentContext;

public interface ActiveCardProvider {
    PaymentCard getActiveCard(PaymentContext paymentContext, CardRepository cardRepository);
}
