/*
 * Implements a LormeLorSession over a LormeLorManager and the LormeLorCrypto service held in a
 * LormeLorContext. startSession must run first, because the other methods read the context or
 * manager it creates. openSession generates and signs a new value stored in rgk, and initialize
 * needs that value to exchange the three keys of a key set before storing them with the URL.
 * buildPayload and buildRequest send card data through the manager and keep the returned string in
 * lastPayload.
 */
package rmgk;

import remote.session.LormeLorListener;
import remote.session.LormeLorSession;
import remote.session.SessionPair;
import remote.session.SlotInfo;
import remote.data.CardPayload;
import remote.data.DeleteCardData;
import remote.model.EncryptedDek;
import remote.model.EncryptedKey;
import remote.model.EncryptedKeySetSource;
import remote.model.KeySetParams;
import remote.model.SessionMeta;

import app.payment.crypto.DeviceIdentity;
import app.payment.crypto.PaymentSession;
import app.payment.crypto.PinChange;
import app.payment.crypto.LormeLorCrypto;

import remote.ops.LogTags;

import lormelor.LormeLorManager;

import log.mpsdk.Logger2;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.http.HttpClient;
import com.sylatix.mpsdk.componentinterface.lormelor.LormeLorException;
import com.sylatix.mpsdk.lormelor.constants.u131;

import java.security.GeneralSecurityException;

public final class LormeLorClient implements LormeLorSession {
    /**
     * Both this and cardService are set only by startSession; before it, methods that read them
     * throw NullPointerException.
     */
    private LormeLorContext components;
    private LormeLorManager cardService;
    private String lastPayload;
    /**
     * Replaced on every openSession call; initialize refuses to run while it or its payload is
     * null.
     */
    private EncryptedDek rgk;
    private final Logger2 logger = Logger2.getInstance(LogTags.lormeLorTag);

    @Override
    public final boolean isReady() {
        // Readiness is the boolean returned by clearPendingRequests, so each check also runs that
        // manager call.
        return this.cardService.clearPendingRequests();
    }

    @Override
    public final String buildPayload(String cardId, SingleUseKeyStatus[] singleUseKeyStatuses) {
        CardPayload cardPayload = new CardPayload(cardId, singleUseKeyStatuses);
        // The response is kept in lastPayload and returned; a later buildPayload or buildRequest
        // overwrites it.
        this.lastPayload = this.cardService.sendRequest(u131.ᐝ, cardPayload);
        return this.lastPayload;
    }

    @Override
    public final void initialize(final EncryptedKeySetSource encryptedKeySetSource, final String url) throws GeneralSecurityException {
        final String keySetId = encryptedKeySetSource.getKeySetId();
        // Enforces the call order: without a prior successful openSession there is nothing to
        // exchange against.
        if (this.rgk == null || this.rgk.getPayload() == null) {
            throw new GeneralSecurityException("Unable to retrieve rgk.SDK_CRYPTOGRAPHY_ERROR");
        }
        LormeLorCrypto rgkService = this.components.getRgkService();
        try {
            // re-wrap each key of the set from the RGK to the remote management KEK
            final EncryptedDek encryptedDek = rgkService.exchangeRgkForRmKek(this.rgk, encryptedKeySetSource.getEncryptedDek());
            final EncryptedDek encryptedMacKey = rgkService.exchangeRgkForRmKek(this.rgk, encryptedKeySetSource.getEncryptedMacKey());
            final EncryptedDek encryptedTransportKey = rgkService.exchangeRgkForRmKek(this.rgk, encryptedKeySetSource.getEncryptedTransportKey());
            // The anonymous class captures the three final results, so the new set carries the
            // exchanged keys under the original key set id.
            KeySetParams keySetParams = new KeySetParams() {
                @Override
                public final String getKeySetId() {
                    return keySetId;
                }

                @Override
                public final EncryptedDek getEncryptedDek() {
                    return encryptedDek;
                }

                @Override
                public final EncryptedDek getEncryptedMacKey() {
                    return encryptedMacKey;
                }

                @Override
                public final EncryptedDek getEncryptedTransportKey() {
                    return encryptedTransportKey;
                }
            };
            // The URL is checked only after the three exchanges and inside the try, so a null or
            // empty URL ends up as the "Failed to get registration request parameters" exception
            // with this one as its cause.
            if (url == null || url.isEmpty()) {
                GeneralSecurityException generalSecurityException = new GeneralSecurityException("Invalid Remote Management URLINVALID_INPUT");
                throw generalSecurityException;
            }
            this.components.getKeyStore().setIdentity(keySetParams, url);
            // Runs only once setIdentity has returned without throwing.
            this.cardService.closeAuxiliarySessions();
        } catch (GeneralSecurityException e) {
            throw new GeneralSecurityException("Failed to get registration request parameters.SDK_CRYPTOGRAPHY_ERROR", e);
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String buildRequest(String cardId, SingleUseKeyStatus[] singleUseKeyStatuses) {
        DeleteCardData deleteCardData = new DeleteCardData(cardId, singleUseKeyStatuses);
        // Same pattern as buildPayload with DeleteCardData and another request constant, and it
        // overwrites the same lastPayload.
        this.lastPayload = this.cardService.sendRequest(u131.ˏॱ, deleteCardData);
        return this.lastPayload;
    }

    @Override
    public final void deleteCard(String message) throws LormeLorException {
        // The message is forwarded unchanged to handlePushNotification, and any LormeLorException
        // from it propagates.
        this.cardService.handlePushNotification(message);
    }

    @Override
    public final void startSession(LormeLorCrypto lormeLorCrypto, HttpClient httpClient, LormeLorListener lormeLorListener, PaymentSession paymentSession, DeviceIdentity deviceIdentity, SlotInfo slotInfo) {
        // Each call replaces the context and builds a new manager around it, while rgk and
        // lastPayload keep their earlier values.
        this.components = new LormeLorContext(lormeLorCrypto, httpClient, lormeLorListener, paymentSession, deviceIdentity, slotInfo);
        this.cardService = new LormeLorManager(this.components);
    }

    @Override
    public final SessionPair openSession(byte[] signingData, PinChange pinChange) throws GeneralSecurityException {
        EncryptedKey encryptedKey;
        try {
            // The new value is stored before signing, so if signing or PIN encryption then fails,
            // rgk still holds it.
            this.rgk = this.components.getRgkService().generateEncryptedRgk();
            final SessionMeta signedRgk = this.components.getRgkService().createSignedRgk(this.rgk, signingData);
            // Without a PIN change, getKeys on the returned pair yields null.
            if (pinChange != null) {
                // Passes the DeviceIdentity that getKeySetStore returns.
                encryptedKey = this.components.getRgkService().encryptPinBlockWithRgk(this.rgk, this.components.getKeySetStore(), pinChange.getEncryptedNewPin());
            } else {
                encryptedKey = null;
            }
            final EncryptedKey encryptedPinBlock = encryptedKey;
            return new SessionPair() {
                @Override
                public final SessionMeta getMeta() {
                    return signedRgk;
                }

                @Override
                public final EncryptedKey getKeys() {
                    return encryptedPinBlock;
                }
            };
        } catch (GeneralSecurityException e) {
            throw new GeneralSecurityException("Failed to get registration request parameters.SDK_CRYPTOGRAPHY_ERROR", e);
        } catch (Throwable th) {
            throw th;
        }
    }
}
