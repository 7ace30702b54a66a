/*
 * Declares the card lifecycle operations (activate, suspend, resume, delete, save, and load by
 * scheme) as RxJava Completable or Single results. It also declares synchronous lookups of the
 * default card id for contactless and remote use.
 */
package app.text11;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface CardRepository {
    Completable activateCard(CardSlot card);

    Completable deleteCard(CardSlot card);

    String getDefaultCardIdForContactless();

    String getDefaultCardIdForRemote();

    Single<List<CardSlot>> loadCards(CardScheme scheme);

    Completable resumeCard(CardSlot card);

    Completable saveCard(CardSlot card, boolean updateDefault);

    Completable suspendCard(CardSlot card);
}
