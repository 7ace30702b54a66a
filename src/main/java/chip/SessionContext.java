package chip;

import app.payment.card2.CardRepository;
import keystore.CryptoStore;
import log.mpsdk.Logger2;
import payment.wallet.ConfigProvider;
import payment.wallet.DataTransformer;
import payment.wallet.WalletComponents;
import payment.wallet.WipeableCryptoSession;
import remote.session.LormeLorSession;
import remote.session.RemoteSessionHandler;

/**
 * getRemoteSessionHandler and getLormeLorSession both return the same walletData object.
 */
public class SessionContext implements WalletComponents {

    private Logger2 logger = Logger2.getInstance("SDK | " + SessionContext.class.getName());
    private WipeableCryptoSession parameters;
    private final LormeLorSession walletData;
    private final CryptoStore tokenStore;
    private final CardRepository cardRepository;
    private final DataTransformer keyStore;

    public SessionContext(CardRepository cardRepository,
                          LormeLorSession walletData,
                          CryptoStore tokenStore,
                          DataTransformer keyStore,
                          WipeableCryptoSession parameters) {
        this.cardRepository = cardRepository;
        this.parameters = parameters;
        this.walletData = walletData;
        this.tokenStore = tokenStore;
        this.keyStore = keyStore;
    }

    @Override
    public void release() {
        // The token store is cleared before the wipe, so an exception here skips the wipe. The
        // wipe's boolean result is not returned.
        tokenStore.clear();
        parameters.wipeCryptoParameters();
    }

    @Override
    public DataTransformer getDataTransformer() {
        return keyStore;
    }

    @Override
    public RemoteSessionHandler getRemoteSessionHandler() {
        return walletData;
    }

    @Override
    public CardRepository getCardRepository() {
        return cardRepository;
    }

    @Override
    public ConfigProvider getConfigProvider() {
        // Compiles only because WipeableCryptoSession is a ConfigProvider, so the same parameters
        // object serves both roles.
        return parameters;
    }

    @Override
    public LormeLorSession getLormeLorSession() {
        return walletData;
    }
}
