/*
 * Collects the many collaborators of an MChipCard through chained setters and assembles the card
 * in build. Each with-method stores one value and returns the same builder, so calls may come in
 * any order, and a later call overwrites an earlier one. build passes every stored value
 * positionally to the MChipCard constructor.
 */
package com.sylatix.mpsdk.implementation;

import wallet.CardConfiguration;
import payment.wallet.CdCvmStatus;
import payment.wallet.ContactlessPaymentListener;
import payment.wallet.CredentialsScopeChecker;

import keystore.CryptoStore;

import log.mpsdk.Logger2;

import card.CardProfile;
import app.payment.card2.CardRepository;
import app.payment.card2.PaymentCard;

import app.payment.crypto.PinChange;
import app.payment.crypto.TransactionCrypto;

import remote.session.LormeLorSession;

import requestCallback.CardCallbacks;
import requestCallback.PaymentEngineConfig;

import emv.V2CardProfile;

import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;

import java.util.List;

public class CardBuilder {

    private String cardId = null;
    private List<V2CardProfile> primaryTags = null;
    private List<V2CardProfile> secondaryTags = null;
    private CardProfile cardData;
    private CryptoStore storage;
    private CdCvmStatus eventHandler;
    private PinChange secureKeys;
    private boolean contactlessEnabled;
    private ContactlessPaymentListener listener;
    private LormeLorSession transactionLog;
    private PaymentEngineConfig paymentConfig;
    private CardCallbacks cvmProvider;
    private CardConfiguration configuration;
    private CredentialsScopeChecker scopeValidator;
    private boolean debugMode = false;
    private TransactionCrypto walletCrypto;
    private CardRepository cardManager;

    private Logger2 logger = Logger2.getInstance("SDK | " + CardBuilder.class.getName());

    public final CardBuilder withStorage(final CryptoStore aStorage) {
        this.storage = aStorage;
        return this;
    }

    public final CardBuilder withEventHandler(final CdCvmStatus aEventHandler) {
        eventHandler = aEventHandler;
        return this;
    }

    /**
     * The JSON bytes are parsed into a profile straight away, and only the parsed result is kept.
     * build requires that result to be non-null.
     */
    public final CardBuilder withCardJson(final byte[] aCard) {
        cardData = new DigitizedCardJson().getCard(aCard);
        return this;
    }

    public final CardBuilder withScopeValidator(final CredentialsScopeChecker validator) {
        scopeValidator = validator;
        return this;
    }

    public final CardBuilder withPrimaryTags(final List<V2CardProfile> aPrimaryTags) {
        primaryTags = aPrimaryTags;
        return this;
    }

    public final CardBuilder withSecureKeys(final PinChange aKeys) {
        secureKeys = aKeys;
        return this;
    }

    /**
     * This value reaches MChipCard as its final debugModeEnabled argument, which is passed on to
     * PaymentProfileFactory.
     */
    public final CardBuilder withTrustedMode(final boolean aMode) {
        debugMode = aMode;
        return this;
    }

    public final CardBuilder withListener(final ContactlessPaymentListener aListener) {
        listener = aListener;
        return this;
    }

    public final CardBuilder withCardId(final String aCardId) {
        cardId = aCardId;
        return this;
    }

    public final CardBuilder withPaymentConfig(final PaymentEngineConfig aConfig) {
        paymentConfig = aConfig;
        return this;
    }

    public final CardBuilder withCvmProvider(final CardCallbacks aProvider) {
        cvmProvider = aProvider;
        return this;
    }

    /**
     * This flag is passed to MChipCard in its trustedMode position.
     */
    public final CardBuilder withContactlessEnabled(final boolean aStatus) {
        contactlessEnabled = aStatus;
        return this;
    }

    public final CardBuilder withTransactionLog(final LormeLorSession aLog) {
        transactionLog = aLog;
        return this;
    }

    public final CardBuilder withConfiguration(final CardConfiguration aConfiguration) {
        aConfiguration.getAccountType();
        aConfiguration.getProductType();
        aConfiguration.getUcafVersion();
        aConfiguration.isTransitSupported();
        aConfiguration.getSettings();

        configuration = aConfiguration;

        return this;
    }

    /**
     * Secondary tags reach MChipCard as the list merged into the card-data tag set. Primary tags
     * become the terminal-type tag set.
     */
    public final CardBuilder withSecondaryTags(final List<V2CardProfile> aPrimaryTags) {
        secondaryTags = aPrimaryTags;
        return this;
    }

    public final CardBuilder withCardManager(final CardRepository manager) {
        cardManager = manager;
        return this;
    }

    public final CardBuilder withWalletCrypto(TransactionCrypto crypto) {
        walletCrypto = crypto;
        return this;
    }

    public final PaymentCard build() {

        // Eleven values are required. contactlessEnabled and debugMode default to false.
        // primaryTags, secondaryTags, secureKeys and scopeValidator are passed through even when
        // they are null.
        if(cardData!=null && storage!=null && walletCrypto!=null && cardManager!=null && paymentConfig!=null
                && cvmProvider!=null && cardId!=null && eventHandler!=null && transactionLog!=null && listener!=null
                && configuration!=null) {

            final MChipCard card = new MChipCard(cardId, cardManager, storage, cardData, walletCrypto, transactionLog,
                    contactlessEnabled, listener, eventHandler, cvmProvider, paymentConfig,
                    secondaryTags, primaryTags, secureKeys, configuration, scopeValidator, debugMode);
            return card;
        }

        // This is reached when any required value is missing. The exception carries no message
        // naming which value it was.
        throw new IllegalArgumentException();
    }
}
