/*
 * Adds to RemoteSessionHandler's key and session setup a readiness check, payload and request
 * building from a card id plus single-use key statuses, and card deletion that throws
 * LormeLorException.
 */
package remote.session;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;

import app.payment.crypto.DeviceIdentity;
import app.payment.crypto.PaymentSession;
import app.payment.crypto.LormeLorCrypto;

public interface LormeLorSession extends RemoteSessionHandler {
    boolean isReady();

    String buildPayload(String cardId, SingleUseKeyStatus[] keyStatuses);

    String buildRequest(String cardId, SingleUseKeyStatus[] keyStatuses);

    /**
     * Deletion failures are thrown as LormeLorException.
     */
    void deleteCard(String cardId) throws LormeLorException;

    /**
     * Takes all collaborators in one call, among them the listener for operation callbacks.
     */
    void startSession(LormeLorCrypto lormeLorCrypto, com.sylatix.mpsdk.componentinterface.http.HttpClient httpClient, LormeLorListener lormeLorListener, PaymentSession paymentSession, DeviceIdentity deviceIdentity, SlotInfo slotInfo);
}
