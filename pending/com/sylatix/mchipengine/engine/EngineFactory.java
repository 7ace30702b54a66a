/*
 * Builds one of three engine kinds, each paired with its own transaction context, loader and
 * profile. It then fills the common part of the context from the factory's card profile, terminal
 * settings, request session and callback. The switch chooses the concrete context, loader, profile
 * and engine classes, and the code after it configures the context the same way for every type.
 * Each call creates a fresh TransactionInfo, PaymentSession and CdcvmState, while the other inputs
 * are shared by all engines one factory creates.
 */
package com.sylatix.mchipengine.engine;

import adapter.ProfileAdapter;
import cdcvm.CdcvmState;
import loaders.CardLoader;
import loaders.DsrpLoader;
import loaders.QrcLoader;
import logging.EngineCallback;
import navigationEnabled.DsrpTransaction;
import navigationEnabled.ExtendedTransactionContext;
import navigationEnabled.QrcTransaction;
import navigationEnabled.TransactionContext;
import navigations.EngineBase;
import navigations.QrcEngine;
import profiles.CardProfile;
import profiles.DsrpProfile;
import profiles.QrcProfile;
import requestCallback.RequestSession;
import app.session7.PaymentSession;
import keystore.TransactionInfo;
import settings.ScopeSettings;
import userKey.UserKeyProfile;
import userKey.UserKeyProvider;

public class EngineFactory {

    private UserKeyProfile cardProfile;
    private ScopeSettings terminalConfig;
    private RequestSession session;
    private EngineCallback callback;

    public EngineFactory(RequestSession session, UserKeyProfile cardProfile, ScopeSettings terminalConfig, EngineCallback callback) {
        this.session = session;
        this.cardProfile = cardProfile;
        this.terminalConfig = terminalConfig;
        this.callback = callback;
    }

    /**
     * engineType must be one of the EngineType constants; any other value leaves engine null, so
     * setCallback below throws NullPointerException.
     */
    public final EngineBase createEngine(int engineType) {
        TransactionContext engine = null;
        EngineBase engineInstance = null;
        switch (engineType){
            case EngineType.TYPE_ONE:
                engine = new ExtendedTransactionContext();
                engine.setLoader(new CardLoader());
                // The profile is given the same context instance it is installed into, hence the
                // cast to the concrete context type.
                engine.setProfile(new CardProfile((ExtendedTransactionContext) engine));
                engineInstance = new ApduEngine(engine);
                break;
            case EngineType.TYPE_TWO:
                engine = new DsrpTransaction();
                engine.setLoader(new DsrpLoader());
                engine.setProfile(new DsrpProfile((DsrpTransaction) engine));
                engineInstance = new PreConditionCheck(engine);
                break;
            case EngineType.TYPE_THREE:
                engine = new QrcTransaction();
                engine.setLoader(new QrcLoader());
                engine.setProfile(new QrcProfile((QrcTransaction) engine));
                engineInstance = new QrcEngine(engine);
                break;
        }
        engine.setCallback(callback);

        engine.setTerminalConfig(terminalConfig);
        engine.setCardConfig(cardProfile.getCardConfig());
        engine.setTransactionInfo(new TransactionInfo());
        engine.setPaymentSession(new PaymentSession());
        // The CVM config feeds both this new CdcvmState and setCvmConfig below, so both hold the
        // same object.
        engine.setCdcvmState(new CdcvmState(cardProfile.getCvmConfig()));
        engine.setDisplayConfig(cardProfile.getDisplayConfig());
        engine.setCvmConfig(cardProfile.getCvmConfig());
        engine.setAmountConfig(cardProfile.getAmountConfig());
        engine.setSession(session);
        // The adapter is built from navigations and a carousel mapper read back from the context
        // after the setters above have run.
        engine.setProfileAdapter(new ProfileAdapter(engine.getNavigations(), engine.getCarouselMapper()));
        engine.setUserKeyProvider(new UserKeyProvider(terminalConfig.getSettings().getUserKey()));

        return engineInstance;
    }


    public static final class EngineType {
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;

        private static final int[] ALL_TYPES = new int[] {
                TYPE_ONE, TYPE_TWO, TYPE_THREE
        };

        public static int[] values() {
            // Returns a copy, so callers cannot change the shared ALL_TYPES array.
            return ALL_TYPES.clone();
        }

        protected EngineType() {};
    }
}
