package com.sylatix.mpsdk.implementation;

import chip.EncryptedKeys;

import payment.wallet.CredentialsProvider;
import payment.wallet.CredentialsScopeChecker;

import app.codec3.ByteArrayBuffer;
import app.codec3.ByteUtils;
import app.crypto.model.DecodedPayload;
import app.payment.model.IccPrivateKeyCrt;
import app.payment.card2.CardTransactionState;
import app.payment.crypto.PinChange;
import app.payment.crypto.TransactionCrypto;

import log.mpsdk.Logger2;

import requestCallback.CredentialsPolicy;

import android.os.HandlerThread;
import android.os.Process;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.utils.Utils;

import java.security.GeneralSecurityException;

/**
 * Provides the session keys for contactless, QRC and DSRP transactions from the card's cached credentials.
 */
public class CryptogramProvider implements CredentialsPolicy, CredentialsProvider {
    private final TransactionCrypto cryptoEngine;
    private PaymentSession session;
    /**
     * Filled by hasCredentials and cleared once keys are built. Each load therefore yields at most
     * one key result.
     */
    private CardTransactionState cardCredentials = null;
    private PinChange pinInfo;
    private CredentialsScopeChecker credentialsPolicy;
    private Logger2 logger = Logger2.getInstance("SDK | " + CryptogramProvider.class.getName());

    /**
     * Instances CryptogramProvider.
     *
     * @param session        session
     * @param cryptoEngine   cryptoEngine
     * @param pinInfo        pinInfo
     * @param credentialsScopeChecker the credentials policy module
     */
    public CryptogramProvider(PaymentSession session, TransactionCrypto cryptoEngine, PinChange pinInfo, CredentialsScopeChecker credentialsScopeChecker) {
        this.cryptoEngine = cryptoEngine;
        this.session = session;
        this.pinInfo = pinInfo;
        this.credentialsPolicy = credentialsScopeChecker;
    }

    /**
     * ATC to two big-endian bytes. For example, 0x1A becomes "1a", then "001a", then {0x00, 0x1A}.
     */
    private static byte[] atcToBytes(int value) {
        String atcString = Integer.toHexString(value);

        // pad to 4 hex digits (2 bytes)
        String pad = "0000";
        // The value must be 0..0xFFFF. A larger or negative value gives more than 4 hex digits,
        // and substring then throws StringIndexOutOfBoundsException.
        atcString = pad.substring(atcString.length()) + atcString;

        final ByteArrayBuffer buffer = ByteArrayBuffer.fromHex(atcString);
        return buffer.getBytes();
    }

    /**
     * Builds the encrypted keys from the given keys and the cached credentials, then clears the credentials.
     * @param issuerPrivateKeyCrt Issuer private key
     * @param iccPrivareKeyCrt ICC private key
     * @return Encrypted keys
     */
    private EncryptedKeys buildCryptogramResult(
        final IccPrivateKeyCrt issuerPrivateKeyCrt,
        final IccPrivateKeyCrt iccPrivareKeyCrt
    ) {
        Utils.fromByteArrayToHexString(iccPrivareKeyCrt.getValue());
        Utils.fromByteArrayToHexString(iccPrivareKeyCrt.getValue());
        // Without cached credentials this returns random default keys rather than null.
        if (this.cardCredentials == null) {
            return getKeys();
        }

        // The order is ATC, ICC data, the first key, then the second. Callers pass the payment key
        // first and the token key second.
        EncryptedKeys encryptedKeys = new EncryptedKeys(
            atcToBytes(this.cardCredentials.getAtc()),
            this.cardCredentials.getIccData(),
            issuerPrivateKeyCrt.getValue(),
            iccPrivareKeyCrt.getValue()
        );
        // Credentials are reset and dropped before the session is deactivated. A further request
        // needs a new hasCredentials call.
        this.cardCredentials.reset();
        this.cardCredentials = null;

        this.session.deactivate();

        return encryptedKeys;
    }

    /**
     * Derives a session key from single use.
     *
     * @param singleUseKey singleUseKey
     * @return the derived key, the single use key itself without a PIN, or null if the derivation fails
     */
    private IccPrivateKeyCrt deriveSessionKey(IccPrivateKeyCrt singleUseKey) {
        Utils.fromByteArrayToHexString(singleUseKey.getValue());

        // Without a current encrypted PIN, the single use key is returned unchanged.
        if (this.pinInfo == null || this.pinInfo.getEncryptedCurrentPin() == null) {
            return singleUseKey;
        }

        try {
            IccPrivateKeyCrt dkSessionKey = this.cryptoEngine.deriveSessionKeyFromSingleUseKey(this.pinInfo, singleUseKey);
            Utils.fromByteArrayToHexString(dkSessionKey.getValue());
            return dkSessionKey;
        } catch (GeneralSecurityException generalSecurityException) {
            // A failed derivation gives null, and getKeysForScope then returns null.
            return null;
        }
    }

    /**
     * Tells whether the credentials policy blocks the given scope.
     *
     * @param transactionRange Range of the transaction.
     * @param credentialsScope  DSRP or Qrc or NFC
     *
     * @return true if the scope is not allowed
     */
    @Override
    public boolean isBlocked(TransactionRange transactionRange, CredentialsScope credentialsScope) {
        // Only the scope decides. The transaction range is ignored.
        return !this.credentialsPolicy.isScopeAllowed(credentialsScope);
    }

    /**
     * Create Default keys object.
     * @return Encrypted keys dummy values
     */
    public EncryptedKeys getKeys() {
        // Every value is fresh random data on each call (16, 16 and 8 bytes). The ATC is always
        // {0, 1}.
        DecodedPayload unpredictableNumberEncrypted = this.cryptoEngine.encryptSessionKey(ByteUtils.randomBytes(16));
        DecodedPayload issuerPrivateKeyCrtEncrypted = this.cryptoEngine.encryptSessionKey(ByteUtils.randomBytes(16));
        DecodedPayload atcEncrypted = this.cryptoEngine.encryptSessionKey(ByteUtils.randomBytes(8));
        return new EncryptedKeys(new byte[] {0,1},atcEncrypted.getValue(),unpredictableNumberEncrypted.getValue(),issuerPrivateKeyCrtEncrypted.getValue());
    }

    /**
     * Returns the keys for the given scope. Any scope other than contactless and QRC is handled as DSRP.
     * As this method consumes a single use key, a background thread marks the key as used.
     *
     * @param credentialsScope NFC, QRC or DSRP
     * @return encryptedKeys
     */
    @Override
    public EncryptedKeys getKeysFor(CredentialsScope credentialsScope) {
        // Returns null unless hasCredentials has just loaded credentials.
        if (this.cardCredentials == null) {
            return null;
        }
        IccPrivateKeyCrt paymentK = null;
        IccPrivateKeyCrt tokenK = null;
        // Any scope other than CONTACTLESS or QRC, including null, takes the DSRP path.
        if (credentialsScope != CredentialsScope.CONTACTLESS && credentialsScope != CredentialsScope.QRC) {
            switch (this.session.getCardholderValidator()) {
                case MOBILE_PIN:
                    tokenK = deriveSessionKey(new IccPrivateKeyCrt(this.cardCredentials.getCryptogram()));
                    break;
                case LOCALLY_VERIFIED_CDCVM:
                    tokenK = new IccPrivateKeyCrt(this.cardCredentials.getIssuerData());
                    break;
                default:
                    break;
            }
            // Started even when no token key was built, so the key is marked used for DSRP even
            // when null is returned.
            new SessionKeyReleaseThread(this.session, this.cardCredentials.getAtc()).startForScope(CredentialsScope.DSRP);
            if (tokenK != null) {
                paymentK = new IccPrivateKeyCrt(this.cardCredentials.getSignedData());
                return buildCryptogramResult(paymentK, tokenK);
            }
            return null;
        }

        switch (this.session.getCardholderValidator()) {
            case MOBILE_PIN:
                IccPrivateKeyCrt cardholderData = new IccPrivateKeyCrt(this.cardCredentials.getCardholderData());
                if (this.session.getCvmModel2(PaymentContext.CONTACTLESS) == CardCvmModel.CARD_LIKE) {
                    byte[] unpredictableNumber = this.cardCredentials.getUnpredictableNumber();
                    // In the card-like model, a missing or empty unpredictable number is replaced
                    // by a fresh random 16-byte value.
                    if (unpredictableNumber == null || unpredictableNumber.length == 0) {
                        tokenK = this.cryptoEngine.encryptSessionKey(ByteUtils.randomBytes(16));
                    } else {
                        tokenK = new IccPrivateKeyCrt(this.cardCredentials.getUnpredictableNumber());
                    }
                } else {
                    tokenK = deriveSessionKey(cardholderData);
                }
                break;
            case LOCALLY_VERIFIED_CDCVM:
                tokenK = new IccPrivateKeyCrt(this.cardCredentials.getUnpredictableNumber());
                break;
            default:
                break;
        }
        // CONTACTLESS and QRC scopes mark the key USED_FOR_CONTACTLESS. This also happens when
        // null is returned.
        new SessionKeyReleaseThread(this.session, this.cardCredentials.getAtc()).startForScope(credentialsScope);
        if (tokenK != null) {
            paymentK = new IccPrivateKeyCrt(this.cardCredentials.getDataAuthCode());
            return buildCryptogramResult(paymentK, tokenK);
        }

        return null;
    }

    /**
     * Loads the card credentials and checks that the data needed for the given scope is present.
     *
     * @param credentialsScope NFC, QRC or DSRP
     * @return true if there are credentials available
     */
    @Override
    public boolean hasCredentials(CredentialsScope credentialsScope) {
        // Each call replaces the cached credentials, so this must precede getKeysForScope.
        this.cardCredentials = this.session.loadCredentials();
        if (this.cardCredentials == null) {
            return false;
        }

        switch (credentialsScope) {
            case CONTACTLESS:
            case QRC: {
                // In the card-like model only a non-empty data authentication code is required,
                // whatever the validator.
                if (this.session.getCvmModel2(PaymentContext.CONTACTLESS) == CardCvmModel.CARD_LIKE) {
                    // card-like: only the data authentication code is required
                    byte[] authenticationCryptogram = this.cardCredentials.getDataAuthCode();
                    return authenticationCryptogram != null && authenticationCryptogram.length != 0;
                } else {
                    // otherwise the required data depends on the cardholder validator
                    switch (this.session.getCardholderValidator()) {
                        case MOBILE_PIN:
                            byte[] authenticationCryptogram = this.cardCredentials.getDataAuthCode();
                            if (authenticationCryptogram != null && authenticationCryptogram.length != 0) {
                                byte[] cardholderData = this.cardCredentials.getCardholderData();
                                if (cardholderData != null && cardholderData.length != 0) {
                                    return true;
                                }
                            }
                            return false;

                        case LOCALLY_VERIFIED_CDCVM:
                            authenticationCryptogram = this.cardCredentials.getDataAuthCode();
                            if (authenticationCryptogram != null && authenticationCryptogram.length != 0) {
                                byte[] upc = this.cardCredentials.getUnpredictableNumber();
                                if (upc != null && upc.length != 0) {
                                    return true;
                                }
                            }
                            return false;
                    }
                }
            }
            // other validators fall through to the DSRP checks
            case DSRP: {
                // A contactless or QRC request with any other validator falls through to here. It
                // hits the same default and ends with false.
                switch (this.session.getCardholderValidator()) {
                    case MOBILE_PIN:
                        byte[] signedData = this.cardCredentials.getSignedData();
                        if (signedData != null && signedData.length != 0) {
                            byte[] cardholderData = this.cardCredentials.getCryptogram();
                            if (cardholderData != null && cardholderData.length != 0) {
                                return true;
                            }
                        }
                        return false;

                    case LOCALLY_VERIFIED_CDCVM:
                        signedData = this.cardCredentials.getSignedData();
                        if (signedData != null && signedData.length != 0) {
                            byte[] upc = this.cardCredentials.getIssuerData();
                            if (upc != null && upc.length != 0) {
                                return true;
                            }
                        }
                        return false;

                    default:
                        break;
                }
            }
            default:
                // Do nothing.
        }

        return false;
    }

    /**
     * Marks a single use key as used for the scope it was consumed in.
     */
    private class SessionKeyReleaseThread extends HandlerThread {
        private CryptogramProvider owner;
        private PaymentSession session;
        private int atc;
        private CredentialsScope scope;

        SessionKeyReleaseThread(PaymentSession session, int atc) {
            // Runs at background priority, so marking the key never blocks the caller.
            super(SessionKeyReleaseThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            this.owner = CryptogramProvider.this;
            this.session = session;
            this.atc = atc;
        }

        /**
         * The scope is set before start, so onLooperPrepared always sees it.
         */
        final void startForScope(CredentialsScope credentialsScope) {
            this.scope = credentialsScope;
            this.start();
        }

        @Override
        public void onLooperPrepared() {
            Thread.yield();
            session.updateKeyStatus(atc, (CredentialsScope.CONTACTLESS == scope
                    || CredentialsScope.QRC == scope) ?
                    SingleUseKeyStatus.Status.USED_FOR_CONTACTLESS : SingleUseKeyStatus.Status.USED_FOR_DSRP);
            // The session is dropped and quitSafely ends the thread, so each thread marks exactly
            // one key.
            session = null;
            atc = 0;
            this.quitSafely();
        }
    }
}
