/*
 * Forwards enrollment and card-detail requests to CardApi, posting an event code first. The event
 * is posted when the method is called, even if the returned Completable or Single is never
 * subscribed.
 */
package app.text11;

import app.security.keys.EncryptedRegistration;
import app.events2.EventBus;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class WalletEnrollmentGateway {
    private final CardApi cardApi;

    public WalletEnrollmentGateway(CardApi cardApi) {
        this.cardApi = cardApi;
    }

    public final Completable startEnrollment(String str, HexKeySet hexKeySet, String str2) {
        EventBus.post(2057);
        return this.cardApi.startEnrollment(str, hexKeySet, str2);
    }

    public final Single<EncryptedRegistration> fetchCardDetails(String str, String str2, String str3, char[] cArr) {
        EventBus.post(2056);
        return this.cardApi.fetchCardDetails(str, str2, str3, cArr);
    }
}
