/*
 * Hosts card emulation traffic and card actions. processApdu and onHceDeactivated forward to a
 * SecureMessenger. enableInstrument and confirmPin build Completables that validate the PIN, call
 * a card service and are wrapped by PinValidator.withAuthentication on the same session gate. All
 * nine collaborators are Kotlin lazies created without locking on their first getValue. Each
 * public method first posts a fixed event number to EventBus.
 */
package app.text11;

import android.content.Context;
import android.os.Bundle;

import kotlin.Lazy;
import app.events2.EventBus;
import hce.SecureElementHost;
import app.security2.SecureCharsKt;

import com.sylatix.mpsdk.utils.Utils;

import io.reactivex.Completable;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MpSdkCardService extends BaseComponent implements SecureElementHost {
    private final Lazy bridgeFactory;
    private final Lazy messenger;
    private final Lazy cardSecretService;
    private final Lazy sessionGate;
    private final Lazy tokenService;
    private final Lazy keyService;
    private final Lazy cardDataService;
    private final Lazy cardRegistry;
    private final Lazy notifier;

    public MpSdkCardService() {
        LazyThreadSafetyMode none = LazyThreadSafetyMode.NONE;
        this.bridgeFactory = LazyKt.lazy(none, new BridgeFactoryInitializer(this));
        this.messenger = LazyKt.lazy(none, new MessengerInitializer(this));
        this.cardSecretService = LazyKt.lazy(none, new CardSecretServiceInitializer(this));
        this.sessionGate = LazyKt.lazy(none, new SessionGateInitializer(this));
        this.tokenService = LazyKt.lazy(none, new TokenServiceInitializer(this));
        this.keyService = LazyKt.lazy(none, new KeyServiceInitializer(this));
        this.cardDataService = LazyKt.lazy(none, new CardDataServiceInitializer(this));
        this.cardRegistry = LazyKt.lazy(none, new CardRegistryInitializer(this));
        this.notifier = LazyKt.lazy(none, new NotifierInitializer(this));
    }

    /**
     * Hands the caller's PIN array to SecureCharsKt.fillRandomChars. Only the doFinally in
     * confirmPin calls it.
     */
    private static void wipe(char[] chars) {
        SecureCharsKt.fillRandomChars(chars);
    }

    /**
     * The three wrappers share one body, and each serves one call site's lambda. A change meant
     * for all of them must be made in all three.
     */
    private static Completable wrapWithSession(MpSdkCardService self, Completable source) {
        return PinValidator.withAuthentication((PinValidator) self.sessionGate.getValue(), source);
    }

    private static Completable wrapWithSessionForPin(MpSdkCardService self, Completable source) {
        return PinValidator.withAuthentication((PinValidator) self.sessionGate.getValue(), source);
    }

    private static Completable wrapWithSessionForReset(MpSdkCardService self, Completable source) {
        return PinValidator.withAuthentication((PinValidator) self.sessionGate.getValue(), source);
    }

    @Override
    public final void onHceDeactivated(int i) {
        EventBus.post(2113);
        // Any Exception from reportStatus or from creating the messenger is dropped, so
        // deactivation never throws one to the caller. Errors still propagate.
        try {
            ((SecureMessenger) this.messenger.getValue()).reportStatus(i);
        } catch (Exception ignored) {
            // suppressed
        }
    }

    @Override
    public final byte[] processApdu(Context context, byte[] apdu, Bundle bundle) {
        EventBus.post(2112);
        // The hex form of the APDU is computed but not used.
        Utils.fromByteArrayToHexString(apdu);
        // The lazy messenger is created inside the try, so a failure during that first creation
        // also makes the method return null instead of a response.
        try {
            SecureMessenger messenger = (SecureMessenger) this.messenger.getValue();
            return messenger.processMessage(apdu, bundle);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public final Completable enableInstrument(String cardId) {
        // findActiveAccount(cardId) is invoked while the chain is built, but its Completable is
        // subscribed only after validatePin completes.
        EventBus.post(2121);
        return ((PinValidator) this.sessionGate.getValue())
                .validatePin(null)
                .andThen(((ActivationChecker) this.tokenService.getValue()).findActiveAccount(cardId))
                .to(it -> wrapWithSession(this, it));
    }

    @Override
    public final Completable confirmPin(String cardId, final char[] secret) {
        EventBus.post(2119);
        // With a secret, the linker links by password. With null, the method falls back to
        // connectAccount and there is no array to wipe.
        if (secret != null) {
            Completable validated = ((PinValidator) this.sessionGate.getValue()).validatePin(null);
            AccountLinker linker = (AccountLinker) this.cardSecretService.getValue();
            // The copy is taken at call time. Wiping the original in doFinally, which runs on
            // completion, error or disposal, therefore cannot alter what the linker received.
            char[] copy = new char[secret.length];
            // Math.min of the same length is that length, so the whole array is copied: a 6-char
            // secret copies all 6 chars.
            System.arraycopy(secret, 0, copy, 0, Math.min(secret.length, secret.length));
            // The linker gets a copy; the caller's array is wiped once the chain ends.
            return validated
                    .andThen(linker.linkWithPassword(cardId, copy))
                    .doFinally(() -> wipe(secret))
                    .to(it -> wrapWithSessionForPin(this, it));
        }
        // This no-secret path uses the third wrapper, but with the same session gate as the other
        // paths.
        return ((PinValidator) this.sessionGate.getValue())
                .validatePin(null)
                .andThen(((AccountLinker) this.cardSecretService.getValue()).connectAccount(cardId))
                .to(it -> wrapWithSessionForReset(this, it));
    }
}
