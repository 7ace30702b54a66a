/*
 * Holds the six collaborators passed to LormeLorClient.startSession, which builds a new instance
 * on every call and hands it to LormeLorManager; only the constructor sets the fields.
 */
package rmgk;

import app.payment.crypto.DeviceIdentity;
import app.payment.crypto.PaymentSession;
import app.payment.crypto.LormeLorCrypto;

import remote.session.LormeLorListener;
import remote.session.SlotInfo;

import com.sylatix.mpsdk.componentinterface.http.HttpClient;

public final class LormeLorContext {
    private LormeLorCrypto rgkService;
    private HttpClient httpClient;
    private LormeLorListener cardConfig;
    private PaymentSession keyStore;
    private DeviceIdentity keySetStore;
    private SlotInfo options;

    public LormeLorContext(LormeLorCrypto lormeLorCrypto, HttpClient httpClient, LormeLorListener lormeLorListener, PaymentSession paymentSession, DeviceIdentity deviceIdentity, SlotInfo slotInfo) {
        this.rgkService = lormeLorCrypto;
        this.httpClient = httpClient;
        this.cardConfig = lormeLorListener;
        this.keyStore = paymentSession;
        this.keySetStore = deviceIdentity;
        this.options = slotInfo;
    }

    public final LormeLorListener getCardConfig() {
        return this.cardConfig;
    }

    public final SlotInfo getOptions() {
        return this.options;
    }

    public final HttpClient getHttpClient() {
        return this.httpClient;
    }

    /**
     * Returns the PaymentSession argument; LormeLorClient.initialize stores the key set it builds,
     * and the URL, on it through setIdentity.
     */
    public final PaymentSession getKeyStore() {
        return this.keyStore;
    }

    public final LormeLorCrypto getRgkService() {
        return this.rgkService;
    }

    /**
     * Returns the DeviceIdentity argument, which LormeLorClient.openSession passes to
     * encryptPinBlockWithRgk.
     */
    public final DeviceIdentity getKeySetStore() {
        return this.keySetStore;
    }
}
