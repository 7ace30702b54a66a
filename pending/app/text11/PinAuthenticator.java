/*
 * Wraps an NfcPaymentHandler to set a payment PIN and to finish user authentication for an app id,
 * with the path chosen from a CardSlot.
 */
package app.text11;

import app.payment.card.NfcPaymentHandler;

import android.content.Context;

import io.reactivex.Completable;

import kotlin.NoWhenBranchMatchedException;

public final class PinAuthenticator {
    private final NfcPaymentHandler cardSdk;
    private final EmptyMarkerOne pinPolicy;
    private final boolean userAuthRequired;

    public PinAuthenticator(Context context, NfcPaymentHandler cardSdk, EmptyMarkerOne pinPolicy, boolean userAuthRequired) {
        this.cardSdk = cardSdk;
        this.pinPolicy = pinPolicy;
        this.userAuthRequired = userAuthRequired;
    }

    /**
     * Returns the handler's Completable unchanged, with pinChars passed through as given.
     */
    public final Completable setPin(int appId, char[] pinChars) {
        Completable completable = this.cardSdk.setPinForPayment(appId, pinChars);
        return completable;
    }

    public final Completable authenticate(CardSlot pinPath, int appId) {
        // only the first path needs the SDK to mark the user as authenticated
        switch (AuthPath.ordinal(pinPath.getSlot())) {
            case 0:
                return this.cardSdk.setUserAuthenticated(appId);
            case 1:
                if (this.userAuthRequired) {
                    // getClass() throws NullPointerException when pinPolicy is null, so with
                    // userAuthRequired set a null policy fails here; both branches otherwise
                    // complete at once.
                    this.pinPolicy.getClass();
                    return Completable.complete();
                } else {
                    return Completable.complete();
                }
            // Reached for any ordinal other than 0 or 1; the exception is thrown synchronously,
            // not returned as a failed Completable.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
