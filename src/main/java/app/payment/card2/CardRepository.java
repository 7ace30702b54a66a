/*
 * Storage contract for PaymentCard objects: list, find by id, save, remove, clear, and fetch a
 * card's token. Each of these six can throw RolloverInProgressException, while getCredentialPolicy
 * declares none.
 */
package app.payment.card2;

import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;

import java.util.List;

public interface CardRepository {
    List<PaymentCard> getAllCards() throws RolloverInProgressException;

    void saveCard(PaymentCard card) throws RolloverInProgressException;

    CredentialPolicy getCredentialPolicy();

    String getCardToken(PaymentCard paymentCard) throws RolloverInProgressException;

    void removeCard(PaymentCard paymentCard) throws RolloverInProgressException;

    PaymentCard findCard(String cardId) throws RolloverInProgressException;

    void clearAll() throws RolloverInProgressException;
}
