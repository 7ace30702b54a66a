/*
 * Keeps local card states in step with a remote subscription service. Each public entry point
 * posts an event code and returns at once when no remote repository was supplied. Otherwise it
 * calls subscribeWithRetry, which sends an update for one card id. On success, handleSyncResult
 * writes the resulting state to the card store.
 */
package app.text11;

import app.events2.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class CardSyncManager2 {
    /**
     * Passed to retry, so a failing update is resubscribed up to three more times (four attempts
     * in all) before the error reaches logError.
     */
    private final long retryCount = 3;
    private final SubscriptionRepository remoteApi;
    private final CardStateManager cardStore;
    private final SchedulerProvider schedulers;
    private final CardIndex localRepository;
    /**
     * Set once in the constructor. Each public method checks it only after posting its event, so a
     * manager without a remote repository still posts events but sends nothing.
     */
    private final boolean remoteMissing;


    public CardSyncManager2(SubscriptionRepository subscriptionRepository, CardStateManager cardStateManager, SchedulerProvider schedulerProvider, CardIndex cardIndex) {
        this.remoteApi = subscriptionRepository;
        this.cardStore = cardStateManager;
        this.schedulers = schedulerProvider;
        this.localRepository = cardIndex;
        this.remoteMissing = this.remoteApi == null;
    }

    /**
     * Callers pass 1 for a sync and 2 for an inactive-card retry. A non-forced call marks the card
     * pending in the local index before the request is made.
     */
    private final void subscribeWithRetry(String walletCardId, int operationType, boolean forceUpdate, String contractId) {
        SubscriptionRepository subscriptionRepository = this.remoteApi;
        if (subscriptionRepository != null) {
            if (!forceUpdate) {
                this.localRepository.markPending(walletCardId);
            }
            subscriptionRepository.updateRecord(walletCardId,
                            ResultNames.resultName(operationType),
                            contractId,
                            forceUpdate
                    ).retry(retryCount)
                    .subscribeOn(this.schedulers.getScheduler())
                    .observeOn(this.schedulers.getScheduler())
                    .subscribe(
                            (TextHolder result) -> handleSyncResult(this, walletCardId, result),
                            (Throwable error) -> logError(error)
                    );
        }
    }

    /**
     * The result text is parsed into OperationType2 and chosen by ordinal: the first constant sets
     * DELETED, the second sets ACTIVE, and any other leaves the card unchanged.
     */
    private static final void handleSyncResult(CardSyncManager2 syncManager2, String walletCardId, TextHolder result) {
        OperationType2 operationType = OperationType2.fromValue(result.getText());
        switch (operationType.ordinal()) {
            case 0:
                syncManager2.cardStore.updateCardStatus(walletCardId, CardState2.DELETED);
                return;
            case 1:
                syncManager2.cardStore.updateCardStatus(walletCardId, CardState2.ACTIVE);
                return;
            default:
        }
    }

    private static final void logError(Throwable error) {
    }

    /**
     * The argument is sent as the contract id, not the card id.
     */
    public final void retryInactiveCard(String resultName) {
        EventBus.post(2176);
        if (this.remoteMissing) {
            return;
        }
        Iterable queue = this.localRepository.getCards();
        ArrayList<CardEntry> candidates = new ArrayList<>();
        for (Object item : queue) {
            CardEntry entry = (CardEntry) item;
            if (!entry.isExcluded() && entry.getState() == CardState2.INACTIVE) {
                candidates.add(entry);
            }
        }

        List found = kotlin.collections.w_2.r1(candidates);
        CardEntry match = null;
        // The update goes ahead only when the list holds exactly one entry. For example, with two
        // inactive candidates, found becomes null, match stays null, and no request is made.
        if (found.size() != 1) {
            found = null;
        }

        if (found != null) {
            match = (CardEntry) kotlin.collections.w_2.z0(found);
        }

        if (match == null) {
            return;
        }

        subscribeWithRetry(match.getCardId(), 2, false, resultName);
    }

    public final void startSync(String resultName) {
        EventBus.post(2174);
        if (this.remoteMissing) {
            return;
        }
        // Here the argument is used as the card id, with no contract id.
        subscribeWithRetry(resultName, 1, false, null);
    }

    public final void startForcedSync(String resultName) {
        EventBus.post(2175);
        if (this.remoteMissing) {
            return;
        }
        subscribeWithRetry(resultName, 1, true, null);
    }

}
