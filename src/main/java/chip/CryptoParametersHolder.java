package chip;

import app.payment.crypto.CryptoProvider;
import app.payment.crypto.DeviceIdentity;
import app.payment.crypto.PinChange;
import app.payment.crypto.WalletDataCrypto;
import keystore.CryptoStore;
import log.mpsdk.Logger2;
import payment.wallet.CardEventListener;
import payment.wallet.WipeableCryptoSession;

/**
 * Both methods delegate to walletDataCrypto and pass its results through unchanged.
 */
public class CryptoParametersHolder implements WipeableCryptoSession {

    private Logger2 log = Logger2.getInstance("SDK | " + CryptoParametersHolder.class.getName());
    private PinChange transactionKeys;
    private CryptoProvider walletDataCrypto;
    private CryptoStore tokenStore;
    private CardEventListener parameters;
    private DeviceIdentity keyStore;

    public CryptoParametersHolder(CryptoStore tokenStore,
                                  CardEventListener parameters,
                                  CryptoProvider walletDataCrypto,
                                  DeviceIdentity keyStore,
                                  PinChange transactionKeys) {
        this.tokenStore = tokenStore;
        this.parameters = parameters;
        this.walletDataCrypto = walletDataCrypto;
        this.keyStore = keyStore;
        this.transactionKeys = transactionKeys;
    }

    @Override
    public WalletDataCrypto getWalletData() {
        return walletDataCrypto.getWalletDataCrypto();
    }

    @Override
    public boolean wipeCryptoParameters() {
        return walletDataCrypto.wipeCryptoParameters();
    }
}
