package app.text11;

import app.events2.EventBus;
import io.reactivex.Completable;

public final class CardDeleter {
   private final CardStateManager cardStore;
   private final ResultDispatcher stateService;

   private static final void markDeleted(CardDeleter deleter, CardEntry cardEntry, Boolean it) {
      deleter.stateService.dispatch(cardEntry.getCardId(), CardState2.DELETED);
   }

   public final Completable deleteCard(CardEntry card) {
      // The event is posted when deleteCard is called, before the returned Completable is
      // subscribed.
      EventBus.post(2111);
      CardDeleter deleter = this;
      // The check runs only after removal completes. DELETED is dispatched on success whatever
      // boolean is returned. An error in either step dispatches nothing.
      return this.cardStore.removeCard(card.getTokenId()).andThen(this.cardStore.verifyCardActivated(card.getTokenId())).doOnSuccess(deleted -> markDeleted(deleter, card, deleted)).ignoreElement();
   }

   public CardDeleter(CardStateManager cardStore, ResultDispatcher stateService) {
      super();
      this.cardStore = cardStore;
      this.stateService = stateService;
   }

}
