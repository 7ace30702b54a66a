/*
 * Collects the wallet's collaborators through chained setters and, in initialize, wires them into
 * one SessionContext. The setters only store references, and all checking happens in initialize.
 * It first requires nine collaborators, then fills defaults for the optional ones and validates
 * them, and finally builds a card manager, an APDU router, a card event forwarder and a crypto
 * parameter holder. Defaults are written back into the fields, so a later initialize call reuses
 * them, including the opened database and the remote session. The composite listener made in the
 * constructor is shared by the remote session and the card manager.
 */
package com.sylatix.mpsdk.implementation;

import app.melbevel.db.BasicMcbpDatabase;
import app.payment.card2.ActiveCardProvider;
import app.payment.card2.CredentialPolicy;
import app.payment.crypto.CryptoProvider;
import app.payment.crypto.DeviceIdentity;
import app.payment.crypto.PinChange;

import chip.CardEventForwarder;
import chip.CompositeSdkListener;
import chip.CryptoParametersHolder;
import chip.CryptogramLogger;
import chip.DigitizedCardManager;
import chip.FinalAssessmentHandler;
import chip.KeySetRepository;
import chip.KeySizeConfig;
import chip.SessionContext;
import chip.UpgradeCryptoProvider;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mpsdk.componentinterface.http.HttpClient;
import com.sylatix.mpsdk.utils.task.AndroidMcbpAsyncTaskFactory;
import com.sylatix.mpsdk.utils.task.McbpTaskFactory;

import keystore.CryptoStore;

import payment.wallet.CardEventListener;
import payment.wallet.CardProfile;
import payment.wallet.CdCvmStatus;
import payment.wallet.ContactlessPaymentListener;
import payment.wallet.CredentialsScopeChecker;
import payment.wallet.CryptoHelper;
import payment.wallet.PinOperationListener;
import payment.wallet.WalletBuilder;
import payment.wallet.WalletComponents;

import pdfBase64.PaymentItem;

import remote.session.LormeLorSession;
import remote.session.SlotInfo;

import requestCallback.CardCallbacks;
import requestCallback.PaymentEngineConfig;

import rmgk.LormeLorClient;

import java.util.List;

/**
 * Builder for the payment SDK components.
 */
public final class McbpSdkBuilder implements WalletBuilder {

    // Required parameters
    private final ContextProvider2 contextProvider;
    /**
     * Handed to the APDU router, not to the card manager.
     */
    private ActiveCardProvider limitSource;
    private DeviceIdentity deviceInfo;
    private HttpClient httpClient;
    private ContactlessPaymentListener listener;
    private PinOperationListener config;
    private PaymentEngineConfig engineConfig;
    /**
     * Given to the CardEventForwarder together with the card manager.
     */
    private CardEventListener contextSource;
    private CdCvmStatus paymentInfoSource;
    private CryptoProvider cryptoProvider;

    // Optional parameters
    private PinChange pinKeys;
    /**
     * Passed only to CryptoParametersHolder, while pinKeys goes to the card manager instead.
     */
    private PinChange sessionKeys;
    /**
     * Defaults to KeySizeConfig. Its count and indices must pass isValidLengths or initialize
     * throws.
     */
    private SlotInfo cvmConfig;
    /**
     * Defaults to LormeLorClient. initialize starts its session before building the card manager
     * that receives it.
     */
    private LormeLorSession remoteSession;
    /**
     * Only reset() clears this flag. It reaches the card manager unchanged.
     */
    private boolean checksEnabled = true; // by default all the checks are enabled
    private CredentialPolicy tokenStore = null;
    private CryptoStore database = null;
    private CardCallbacks cryptogramHandler = null;
    private CryptoHelper cardStore = null;
    /**
     * Combined with the database upgrade crypto only when initialize has to create the default
     * database.
     */
    private byte[] keyMaterial = null;
    private List<PaymentItem> transactions = null;
    private List<PaymentItem> history = null;
    private CardProfile accountInfo = null;
    private CredentialsScopeChecker cardData = null;
    private boolean restricted = false;

    /**
     * Made once per builder. initialize hands it to the remote session and then registers the card
     * manager on it.
     */
    private CompositeSdkListener sdkListener;

    /**
     * @param contextProvider supplies the Android context used to open the database
     */
    McbpSdkBuilder(ContextProvider2 contextProvider) {
        this.contextProvider = contextProvider;
        this.sdkListener = new CompositeSdkListener();
    }

    /**
     * Validates an integer array of lengths.
     * <p>
     * This method ensures that all lengths are between 1 and 60 (inclusive),
     * the size is between 1 and 5 (inclusive), and the size matches the array length.
     *
     * @param size the expected size value to validate (must match length)
     * @param lengths the integer array of values to validate, may be null
     * @return false if lengths are invalid, true otherwise
     */
    private static boolean isValidLengths(int size, int[] lengths) {
        // A null array fails outright, whatever size says.
        if (lengths == null) {
            return false;
        }

        // Each entry must lie in 1..60. For example, {8, 16, 61} fails on 61 before size is looked
        // at.
        for (final int length : lengths) {
            if (length <= 0 || length > 60) {
                return false;
            }
        }

        // An empty array passes the loop but fails here, since size would have to be 0. For
        // example, size 2 with {8, 16} gives true, and size 3 with {8, 16} gives false.
        return (size > 0 && size <= 5 && size == lengths.length);
    }

    /**
     * Sets the PIN operation listener.
     */
    @Override
    public WalletBuilder withPinOperationListener(PinOperationListener config) {
        this.config = config;
        return this;
    }

    /**
     * Sets the credential policy.
     */
    @Override
    public WalletBuilder withCredentialPolicy(CredentialPolicy policy) {
        this.tokenStore = policy;
        return this;
    }

    /**
     * Sets the payment engine configuration.
     */
    @Override
    public WalletBuilder withEngineConfig(PaymentEngineConfig config) {
        this.engineConfig = config;
        return this;
    }

    /**
     * Disables the checks.
     */
    @Override
    public WalletBuilder reset() {
        this.checksEnabled = false;
        return this;
    }

    /**
     * Sets the card event source.
     */
    @Override
    public WalletBuilder withCardEventListener(CardEventListener provider) {
        this.contextSource = provider;
        return this;
    }

    /**
     * Sets the active card provider.
     */
    @Override
    public WalletBuilder withActiveCardProvider(ActiveCardProvider provider) {
        this.limitSource = provider;
        return this;
    }

    /**
     * Sets the device identity.
     */
    @Override
    public WalletBuilder withDeviceIdentity(DeviceIdentity env) {
        this.deviceInfo = env;
        return this;
    }

    /**
     * Sets the cryptogram handler.
     */
    @Override
    public WalletBuilder withCardCallbacks(CardCallbacks handler) {
        this.cryptogramHandler = handler;
        return this;
    }

    /**
     * Sets the HTTP client.
     */
    @Override
    public WalletBuilder withHttpClient(HttpClient client) {
        this.httpClient = client;
        return this;
    }

    /**
     * Validates the configuration, fills in default components and creates the SDK components.
     */
    @Override
    public WalletComponents initialize() {
        // All nine collaborators that have no default must be set. A missing one throws
        // IllegalArgumentException with no message before any component, the database included, is
        // created.
        if (this.config == null
            || this.engineConfig == null
            || this.httpClient == null
            || this.paymentInfoSource == null
            || this.limitSource == null
            || this.listener == null
            || this.contextSource == null
            || this.deviceInfo == null
            || this.cryptoProvider == null
        ) {
            throw new IllegalArgumentException();
        }

        if (this.cryptogramHandler == null) {
            // The fallback is stored in the field, so it persists for later initialize calls.
            this.cryptogramHandler = new FinalAssessmentHandler();
        }

        if (this.database == null) {
            // This is only built when no database was supplied. The store is opened with version
            // 10 against the context from contextProvider, so the provider must return a usable
            // context at this point.
            final UpgradeCryptoProvider upgradeCrypto = new UpgradeCryptoProvider(cryptoProvider.getDatabaseUpgradeCrypto(), this.keyMaterial);
            this.database = new BasicMcbpDatabase();
            this.database.withStorageCrypto(cryptoProvider.getDatabaseCrypto())
                .withVersion(10)
                .withCallback(upgradeCrypto)
                .withRequestFilter(null)
                .init(this.contextProvider.provideContext());
        }

        if (this.tokenStore == null) {
            this.tokenStore = new chip.CredentialPolicy();
        }

        if (this.cardStore == null) {
            this.cardStore = new CryptogramLogger();
        }

        if (this.cvmConfig == null) {
            this.cvmConfig = new KeySizeConfig();
        }
        // Validation runs after the default is applied, so the default KeySizeConfig itself must
        // meet the 1..5 count and 1..60 entry rules.
        if (!isValidLengths(this.cvmConfig.getCount(), this.cvmConfig.getIndices())) {
            throw new IllegalArgumentException();
        }

        if (this.accountInfo == null) {
            this.accountInfo = new DefaultAccountInfo(this);
        }
        // The fallback DefaultAccountInfo returns non-null values for all three getters, so only a
        // supplied profile can fail this check.
        if ((this.accountInfo.getAccountType() == null) || (this.accountInfo.getProductType() == null) || (this.accountInfo.getUcafVersion() == null)) {
            throw new IllegalArgumentException();
        }

        if (this.cardData == null) {
            this.cardData = new AllowAllScopesValidator();
        }

        if (this.remoteSession == null) {
            this.remoteSession = new LormeLorClient();
        }
        // The session starts before the card manager exists. It gets the composite listener and a
        // KeySetRepository over the database settled above, so both must be ready first.
        this.remoteSession
            .startSession(this.cryptoProvider.getLormeLorCrypto(), this.httpClient, this.sdkListener, new KeySetRepository(this.database), this.deviceInfo, this.cvmConfig);

        // Create card manager
        DigitizedCardManager digitizedCardManager = new DigitizedCardManager(
            this.engineConfig,
            this.cryptoProvider.getTransactionCrypto(),
            this.database,
            this.cryptogramHandler,
            this.remoteSession,
            this.config,
            this.listener,
            this.checksEnabled,
            this.tokenStore,
            this.paymentInfoSource,
            this.history,
            this.transactions,
            this.pinKeys,
            this.accountInfo,
            this.cardData,
            restricted);
        // Registers the card manager on the same composite listener that was passed to
        // startSession above.
        this.sdkListener.addListener(digitizedCardManager);

        // Create APDU router
        ApduRouter apduRouter = new ApduRouter(this.limitSource, this.cardStore, digitizedCardManager);

        // Create card event handler
        CardEventForwarder cardEventForwarder = new CardEventForwarder(this.contextSource, digitizedCardManager);

        // Receives the card event forwarder, not the card manager directly, along with
        // sessionKeys.
        CryptoParametersHolder cryptoParametersHolder =
            new CryptoParametersHolder(this.database, cardEventForwarder, this.cryptoProvider, this.deviceInfo, this.sessionKeys);

        // Installs the Android async task factory through a static call on McbpTaskFactory,
        // repeated on every initialize call, before the SessionContext is returned.
        McbpTaskFactory.initializeAsyncEngine(AndroidMcbpAsyncTaskFactory.INSTANCE);

        // Create the payment sdk
        return new SessionContext(digitizedCardManager, this.remoteSession, this.database, apduRouter, cryptoParametersHolder);
    }

    /**
     * Sets the contactless payment listener.
     */
    @Override
    public WalletBuilder withContactlessPaymentListener(ContactlessPaymentListener contactlessPaymentListener) {
        this.listener = contactlessPaymentListener;
        return this;
    }

    /**
     * Sets the PIN keys.
     */
    @Override
    public WalletBuilder withPinChange(PinChange keys) {
        this.pinKeys = keys;
        return this;
    }

    /**
     * Sets the payment information source.
     */
    @Override
    public WalletBuilder withCdCvmStatus(CdCvmStatus source) {
        this.paymentInfoSource = source;
        return this;
    }

    /**
     * Sets the cryptographic provider.
     */
    @Override
    public WalletBuilder withCryptoProvider(CryptoProvider provider) {
        this.cryptoProvider = provider;
        return this;
    }

    /**
     * Fixed fallback profile. It always reports enabled, transit supported, UNKNOWN account and
     * product types, and UCAF V0.
     */
    static final class DefaultAccountInfo implements CardProfile {
        private McbpSdkBuilder builder;
        DefaultAccountInfo(McbpSdkBuilder builder) {
            this.builder = builder;
        }
        @Override
        public boolean isEnabled() {
            return true;
        }
        @Override
        public AccountType getAccountType() {
            return AccountType.UNKNOWN;
        }
        @Override
        public ProductType getProductType() {
            return ProductType.UNKNOWN;
        }
        @Override
        public UcafVersion getUcafVersion() {
            return UcafVersion.V0;
        }
        @Override
        public boolean isTransitSupported() {
            return true;
        }
    }
}
