/*
 * Represents one digitized card as a payment session. An MChipEngine answers contactless APDUs,
 * and the card's single-use keys are kept in a CryptoStore under the card id that getIssuerName
 * returns. The constructor wires profile, crypto and callbacks into the engine; a rejected profile
 * leaves the engine null, which turns off contactless, DSRP and QRC support. A static cached key,
 * guarded by cacheLock and shared by all instances, holds the next unused key: closeSession fills
 * it on a background thread, loadCredentials serves it, and deactivate and lock empty it. activate
 * and updateKeyStatus change key statuses, and getCardReference reports them.
 */
package com.sylatix.mpsdk.implementation;

import chip.CdCvmStatusProvider;
import chip.ChipLogger;
import chip.IccCryptoProvider;
import chip.PaymentProfileFactory;
import chip.SingleUseKey;
import chip.TransactionLogEncoder;

import httpMethod.ByteArray;

import keystore.CryptoStore;
import keystore.TransactionData;

import log.mpsdk.Logger2;

import wallet.CardConfiguration;
import payment.wallet.CdCvmStatus;
import payment.wallet.ContactlessPaymentListener;
import payment.wallet.CredentialsScopeChecker;

import remote.session.LormeLorSession;

import app.payment.card2.CardProfile;
import app.payment.card2.CardRepository;
import app.payment.card2.CardTransactionState;

import app.payment.crypto.PinChange;
import app.payment.crypto.TransactionCrypto;

import requestCallback.CardCallbacks;
import requestCallback.PaymentEngineConfig;

import app.payment.model.IccPrivateKeyCrt;

import app.codec3.ByteArrayBuffer;

import util.date.DateUtils2;

import emv.V2CardProfile;

import android.os.HandlerThread;
import android.os.Process;

import com.sylatix.mchipengine.MChipEngine;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

class MChipCard implements PaymentSession {

    /**
     * This field is shared by every MChipCard, not held per card. Whatever key it holds is what
     * loadCredentials returns for any card until deactivate clears it.
     */
    private static CardTransactionState cachedKey;
    private static final Object cacheLock = new Object();

    private final CryptoStore storage;
    private final CardRepository services;
    private final LormeLorSession statusReporter;
    private final boolean trustedMode;
    private final CardProfile walletData;
    private final String cardId;
    private final ContactlessPaymentListener eventListener;
    private final CardConfiguration profileConfig;

    private MChipEngine chipEngine = null;
    private Logger2 logger = Logger2.getInstance("SDK | " + MChipCard.class.getName());

    MChipCard(final String aname,
              final CardRepository cardRepository, CryptoStore storage,
              final CardProfile profile, TransactionCrypto crypto, final LormeLorSession transactionLog,
              final boolean trustedMode, final ContactlessPaymentListener listener, CdCvmStatus eventHandler,
              CardCallbacks callbacks, PaymentEngineConfig paymentConfigProvider, List<V2CardProfile> lista,
              List<V2CardProfile> flags, PinChange secureKeys, CardConfiguration configuration,
              CredentialsScopeChecker walletCredentialScopeChecker, boolean debugModeEnabled) {

        this.cardId = aname;
        this.walletData = profile;
        this.storage = storage;
        this.services = cardRepository;
        this.statusReporter = transactionLog;
        this.trustedMode = trustedMode;
        this.eventListener = listener;
        this.profileConfig = configuration;

        CryptogramProvider cryps = new CryptogramProvider(this, crypto, secureKeys, walletCredentialScopeChecker);

        PaymentProfileFactory profile2 = new PaymentProfileFactory(profile, configuration, debugModeEnabled);

        // ICC private key CRT components come only from the contactless payment data. A profile
        // without that data leaves them null for the IccCryptoProvider.
        IccPrivateKeyCrt privateKeyCrtComponents = null;
        if(profile.getContactlessPaymentData()!=null)
            privateKeyCrtComponents = profile.getContactlessPaymentData().getIccPrivateKeyCrtComponents();

        IccCryptoProvider iccCrypto = new IccCryptoProvider(crypto, cryps, privateKeyCrtComponents);
        ContactlessPaymentCallback cpc = new ContactlessPaymentCallback(this, listener);

        // An InvalidProfileException leaves chipEngine null instead of propagating. The card is
        // still built, but isContactlessSupported, isDsrpSupported and isQrcPaymentSupported
        // report false, and processApdu refuses every command.
        try {
            chipEngine = new MChipEngine(profile2, iccCrypto, cryps, paymentConfigProvider,
                    new CdCvmStatusProvider(eventHandler, this), cpc, callbacks,
                    buildTagListWithCardData(lista), buildTagListWithTerminalType(flags),
                    new ChipLogger());
            return;
        } catch (InvalidProfileException f) {
            chipEngine = null;
        }
    }

    /**
     * V2 profiles use the given list as it is, even when it is null. For other versions the
     * default is tag 9F33 paired with 3. A default equal to an entry of the given list is removed,
     * and then the given list is appended. So a given list holding an equal 9F33 entry yields just
     * the given list, and a null or empty list yields the default alone.
     */
    private List<V2CardProfile> buildTagListWithTerminalType(List<V2CardProfile> list) {
        if(getProfileVersion()==ProfileVersion.V2)
            return list;
        
        List<V2CardProfile> tagList = new ArrayList<V2CardProfile>();

        V2CardProfile rtgv2OddIndicators = new V2CardProfile(ByteArray.fromHexString("9F33").getBytes(), (byte)3);
        tagList.add(rtgv2OddIndicators);

        if(list!=null && !list.isEmpty()) {
            Iterator<V2CardProfile> iter = tagList.iterator();
            while (iter.hasNext()) {
                V2CardProfile item = iter.next();
                if(list.contains(item)) {
                    iter.remove();
                }
            }

            tagList.addAll(list);
        }

        return tagList;
    }

    /**
     * This uses the same merge with two defaults: 9F1D paired with 8, and 9F7E paired with 1. For
     * a given list [X, Y], where Y equals the 9F7E default, the result is [9F1D, X, Y]. Surviving
     * defaults keep their order and come first.
     */
    private List<V2CardProfile> buildTagListWithCardData(List<V2CardProfile> list) {

        if(getProfileVersion()==ProfileVersion.V2)
            return list;

        List<V2CardProfile> tagList = new ArrayList<V2CardProfile>();

        V2CardProfile rtgv2ExpireDate = new V2CardProfile(ByteArray.fromHexString("9F1D").getBytes(), (byte)8);
        tagList.add(rtgv2ExpireDate);

        V2CardProfile rtgv2WalletIndicators = new V2CardProfile(ByteArray.fromHexString("9F7E").getBytes(), (byte)1);
        tagList.add(rtgv2WalletIndicators);

        if(list!=null && !list.isEmpty()) {
            Iterator<V2CardProfile> iter = tagList.iterator();
            while (iter.hasNext()) {
                V2CardProfile item = iter.next();
                if(list.contains(item)) {
                    iter.remove();
                }
            }

            tagList.addAll(list);
        }

        return tagList;
    }

    @Override
    public final void closeSession() {
        // This returns at once while the key loads on a KeyLoaderThread. A loadCredentials call
        // that runs before that thread finishes reads the store itself.
        new KeyLoaderThread().start();
    }

    @Override
    public String getIssuerName() {
        return cardId;
    }

    /**
     * The shared cached key is served when it is present. Otherwise the method looks up a key with
     * status UNUSED_ACTIVE and parses its stored JSON. Null means no unused active key exists. A
     * key read this way is not put into the cache; only KeyLoaderThread fills the cache.
     */
    @Override
    public final CardTransactionState loadCredentials() {
        synchronized (cacheLock) {
            if (cachedKey!=null) {
                return cachedKey;
            }

            final String keyId = storage.getKeyName(getIssuerName(), SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue());

            if(keyId==null)
                return null;

            CardTransactionState keys = SingleUseKey.fromJson(storage.getKeyBytes(getIssuerName(), keyId));

            keys.getAtc();

            return keys;
        }
    }

    @Override
    public final void resetSession() {
        // When the repository's replenishment policy asks for new credentials, the current key
        // statuses are handed to the status reporter. The value that call returns is not used
        // here.
        if(services.getReplenishmentPolicy().shouldRequestNewCredentials(this))
            getCardReference();
    }

    @Override
    public void activate() {
        // Mark every still active single-use key as discarded
        String aname = getIssuerName();
        List<String> keys = storage.listNames(aname);
        // Entries whose stored status index is not a known Status are skipped. Discarded keys are
        // addressed by their ATC and stamped with the current time in DateUtils2 format.
        for(String kid : keys) {

            SingleUseKeyStatus.Status status;
            try {
                status = SingleUseKeyStatus.Status.fromValue(storage.getKeyIndex(aname, kid));
            }
            catch (IllegalArgumentException e) {
                continue;
            }

            byte[] jsonBytes = storage.getKeyBytes(aname, kid);

            if(status== SingleUseKeyStatus.Status.UNUSED_ACTIVE) {
                CardTransactionState key = SingleUseKey.fromJson(jsonBytes);
                final String now = DateUtils2.format(new Date(System.currentTimeMillis()));
                storage.updateKey(aname, key.getAtc(), SingleUseKeyStatus.Status.UNUSED_DISCARDED.getValue(), now);
            }
        }
    }

    @Override
    public void deactivate() {
        // clear is called on the cached key before the reference is dropped. The lock keeps this
        // from interleaving with loadCredentials.
        synchronized (cacheLock) {
            if (cachedKey != null)
                cachedKey.clear();
            cachedKey = null;
        }
    }

    @Override
    public final void saveTransaction(final TransactionData data) throws InvalidInput {
        // A record is stored only under this card's own id. The transaction id is turned into hex,
        // or into null when wrap yields null. The timestamp is epoch milliseconds written as a
        // decimal string.
        if (!getIssuerName().equals(data.getName()))
            throw new InvalidInput("Card Id does not match Card Id of TransactionLog");

        final ByteArrayBuffer buffer = ByteArrayBuffer.wrap(data.getTransactionId());
        final String timestamp = Long.toString(System.currentTimeMillis());
        final String transId = buffer != null ? buffer.toHexString() : null;

        storage.storeRecord(getIssuerName(), transId, "2.0", timestamp, TransactionLogEncoder.encode(data));
    }

    @Override
    public CardState getCardState() {
        // The state is not held in memory. Each call reads it from the store, and processApdu
        // makes that call on every command.
        return CardState.fromValue(storage.getKeyCount(getIssuerName()));
    }

    @Override
    public CardholderValidator getCardholderValidator() {
        return walletData.getWalletData().getCardholderValidator();
    }

    @Override
    public int getCvmResetTimeout() {
        return walletData.getWalletData().getCvmResetTimeout();
    }

    @Override
    public String getDisplayablePanDigits() {
        // For a device PAN ending in 1234 this returns "1234". A PAN shorter than four characters
        // makes substring throw StringIndexOutOfBoundsException.
        final String devicePan = Utils.retrieveDevicePanFromDigitizedCardId(getDevicePan());
        return devicePan.substring(devicePan.length() - 4);
    }

    @Override
    public int getNumberOfAvailableCredentials() {
        final List<String> ids = storage.listNames(getIssuerName());

        int count = 0;
        // Only keys whose status is UNUSED_ACTIVE are counted. Entries with an unreadable status
        // are skipped.
        for(String kid: ids) {

            SingleUseKeyStatus.Status status = null;
            try {
                status = SingleUseKeyStatus.Status.fromValue(storage.getKeyIndex(getIssuerName(), kid));
            }
            catch (IllegalArgumentException e) {
                continue;
            }

            if(status== SingleUseKeyStatus.Status.UNUSED_ACTIVE)
                count++;
        }

        return count;
    }

    @Override
    public String getCardReference() {

        final List<String> ids = this.storage.listNames(getIssuerName());

        final List<SingleUseKeyStatus> statusList = new ArrayList<>();

        // Each stored key becomes one status entry. Keys with an unreadable or UNKNOWN status, or
        // with no stored bytes, are left out of the report.
        for(final String kid: ids) {

            int status;

            final String timestamp = this.storage.getValue(getIssuerName(), kid);

            try {
                status = this.storage.getKeyIndex(getIssuerName(), kid);
            }
            catch (IllegalArgumentException e) {
                continue;
            }
            if(status== SingleUseKeyStatus.Status.UNKNOWN.getValue())
                continue;

            byte[] jsonBytes = this.storage.getKeyBytes(getIssuerName(), kid);
            if(jsonBytes!=null) {

                final CardTransactionState jsonKey = SingleUseKey.fromJson(jsonBytes);

                statusList.add(new SingleUseKeyStatus() {
                    @Override
                    public final int getAtc() {
                        return jsonKey.getAtc();
                    }

                    @Override
                    public final String getStatus() {
                        return SingleUseKeyStatus.Status.fromValue(status).toString();
                    }

                    // Keys that are not UNUSED_ACTIVE report their stored timestamp. Active keys,
                    // and keys with no stored timestamp, report the current time, formatted anew
                    // on every call.
                    @Override
                    public final String getTimestamp() {
                        if(!getStatus().equals(SingleUseKeyStatus.Status.UNUSED_ACTIVE.toString())) {
                            if(timestamp!=null)
                                return timestamp;
                        }

                        return DateUtils2.format(new Date(System.currentTimeMillis()));
                    }
                });
            }
        }

        // The array is sized exactly, so toArray fills it instead of allocating a new one.
        final SingleUseKeyStatus[] statusArray = new SingleUseKeyStatus[statusList.size()];

        return this.statusReporter.reportKeyStatus(getIssuerName(), statusList.toArray(statusArray));
    }

    @Override
    public CardCvmModel getCvmModel2(final PaymentContext context) {

        // V1 profiles always give CDCVM_ALWAYS. Otherwise the model comes from the profile data
        // for the requested context. QRC gives CDCVM_ALWAYS when an engine and contactless data
        // exist. Every other case, including missing data, gives UNKNOWN.
        if(walletData.getVersion()== ProfileVersion.V1)
            return CardCvmModel.CDCVM_ALWAYS;

        if(context==PaymentContext.CONTACTLESS && walletData.getContactlessPaymentData() != null)
            return walletData.getContactlessPaymentData().getCvmModel();
        else if(context==PaymentContext.DSRP && walletData.getDsrpData() != null)
            return walletData.getDsrpData().getCvmModel();
        else if(context==PaymentContext.QRC && isQrcPaymentSupported())
            return CardCvmModel.CDCVM_ALWAYS;

        return CardCvmModel.UNKNOWN;
    }

    @Override
    public boolean isContactlessSupported() {
        // This requires both a working engine and contactless data. processApdu uses it as its
        // second gate.
        return chipEngine!=null && walletData.getContactlessPaymentData() != null;
    }

    @Override
    public boolean isDsrpSupported() {
        return chipEngine!=null && walletData.getDsrpData()!=null;
    }

    @Override
    public boolean isOnDeviceCvmSupported() {
        if(walletData.getContactlessPaymentData() == null)
            return false;

        // A GPO response shorter than six bytes makes arraycopy throw
        // ArrayIndexOutOfBoundsException. For example, if byte 4 is 0x1A, then 0x1A & 0x02 is
        // 0x02, so the result is true.
        byte[] aip = new byte[2];
        byte[] gpoResponse = walletData.getContactlessPaymentData().getGpoResponse();
        System.arraycopy(gpoResponse, 4, aip, 0, 2);
        // The AIP starts at offset 4 of the GPO response; 0x02 in its first byte flags on-device CVM support
        return ((aip[0] & 0x02) == 0x02);

    }

    @Override
    public boolean isQrcPaymentSupported() {
        // This is the same condition as isContactlessSupported: QRC support rests on the
        // contactless data and a working engine.
        return chipEngine!=null && walletData.getContactlessPaymentData() != null;
    }

    @Override
    public void lock() {
        // The engine call is skipped when the profile was rejected. The listener hears
        // onTransactionStopped in either case, and deactivate then clears the shared cached key.
        if(chipEngine!=null)
            chipEngine.m();
        eventListener.onTransactionStopped();
        deactivate();
    }

    @Override
    public final void updateKeyStatus(int atc, SingleUseKeyStatus.Status status) {
        final String now = DateUtils2.format(new Date(System.currentTimeMillis()));
        // The store update takes cacheLock so it cannot interleave with loadCredentials reading
        // key status. The timestamp is taken before the lock is acquired.
        synchronized (cacheLock) {
            storage.updateKey(getIssuerName(), atc, status.getValue(), now);
        }
    }

    @Override
    public final byte[] processApdu(final byte[] capdu) throws ContactlessPaymentNotSupportedException {

        // Both gates report CARD_ERROR to the listener before throwing. ApduRouter turns the
        // exception into status word 6985.
        if (getCardState() != CardState.ACTIVATED) {
            final ContactlessPaymentNotSupportedException ex = new ContactlessPaymentNotSupportedException("Card not active");
            eventListener.onContactlessPaymentAborted(this, AbortReason.CARD_ERROR, ex);
            throw ex;
        }

        if (!isContactlessSupported()) {
            final ContactlessPaymentNotSupportedException ex = new ContactlessPaymentNotSupportedException("Card not active");
            eventListener.onContactlessPaymentAborted(this, AbortReason.CARD_ERROR, ex);
            throw ex;
        }

        Utils.fromByteArrayToHexString(capdu);
        // Once both gates have passed, chipEngine is known to be non-null.
        final byte[] rapdu = chipEngine.l(capdu);
        Utils.fromByteArrayToHexString(rapdu);

        return rapdu;
    }

    public String getDevicePan() {
        return ByteArrayBuffer.wrap(walletData.getDigitizedCardId()).toHexString();
    }

    public ProfileVersion getProfileVersion() {
        return walletData.getVersion();
    }

    /**
     * Runs a single load. Once its looper is ready, it yields, loads credentials, publishes them
     * to the shared cache and quits safely so the thread ends.
     */
    private class KeyLoaderThread extends HandlerThread {
        private MChipCard owner;

        KeyLoaderThread() {
            super(KeyLoaderThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
            this.owner = MChipCard.this;
        }

        @Override
        public void onLooperPrepared() {
            Thread.yield();

            final CardTransactionState key = owner.loadCredentials();
            // If loadCredentials found no key, this stores null and the cache stays empty.
            MChipCard.cachedKey = key;

            quitSafely();
        }
    }

}
