/*
 * Handles the outcome callbacks of wallet operations: provisioning, re-provisioning,
 * replenishment, card deletion, card and wallet PIN changes, system health, task status and
 * session requests. Every handler first posts its own numeric code to EventBus. It then passes the
 * card or id on to the provisioning store, card repository, wallet listener or task queue.
 * Provision, re-provision, replenish and delete outcomes release a permit on the task queue once
 * handled. Set-card-PIN outcomes and a successful card PIN change enqueue a McKeyHolder instead,
 * and session outcomes pause or clear the queue. Failure texts join decoded fragments with ids and
 * go through Kotlin Result, so an error while building them turns into a null message.
 */
package app.text8;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import app.events2.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import payment.wallet.PinOperationListener;

public final class ProvisioningCallbacks implements PinOperationListener {
    private final CardRepository cardRepository;
    private final SettingsStore preferences;
    private final WalletPinListener provisioningStore;
    private final WalletListener walletManager;
    private final TaskQueue sessionController;
    private final EmptyHolder taskExecutor;

    /**
     * Static accessor that gives code outside this instance the private card repository of the
     * given ProvisioningCallbacks.
     */
    public static final CardRepository getCardRepository(ProvisioningCallbacks $this) {
        return $this.cardRepository;
    }

    // Invokes the block until it yields a value, sleeping between attempts
    private static Object retryUntilNonNull(Function0 block, int maxAttempts, long delayMillis) {
        // Trace with maxAttempts 6 and delayMillis 300: one call runs before the loop, then up to
        // six sleeps each followed by a call. That makes at most seven calls and about 1.8 seconds
        // of sleeping. With 0 the block runs once and never sleeps, and the first non-null result
        // ends the loop early.
        int remaining = maxAttempts;
        Object result = block.invoke();
        while (result == null) {
            // remaining counts the sleeps still allowed. It is checked before sleeping, and takes
            // the value of i only after the next call.
            int i = remaining - 1;
            if (remaining <= 0) {
                break;
            }
            try {
                Result.Companion companion = Result.Companion;
                // A throw from sleep, such as an interruption, is caught and wrapped, and the loop
                // does not stop: the next call follows at once without waiting.
                Thread.sleep(delayMillis);
                Result.b(Unit.INSTANCE);
            } catch (Throwable th) {
                Result.Companion companion = Result.Companion;
                Result.b(ResultKt.createFailure(th));
            }
            result = block.invoke();
            remaining = i;
        }
        return result;
    }

    public ProvisioningCallbacks(CardRepository cardRepository, SettingsStore preferences, WalletPinListener provisioningStore, WalletListener walletManager, TaskQueue sessionController, EmptyHolder taskExecutor) {
        this.cardRepository = cardRepository;
        this.preferences = preferences;
        this.provisioningStore = provisioningStore;
        this.walletManager = walletManager;
        this.sessionController = sessionController;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final boolean onProvisionSucceeded(String cardId) {
        EventBus.post(4834);
        ProvisionRetry provisionRetry = new ProvisionRetry(this, cardId);
        int maxRetries = 6;
        long retryDelayMillis = 300L;
        // Polls ProvisionRetry for this card id, up to seven calls 300 ms apart. A result still
        // null after that skips the store notification.
        PayloadHolder card = (PayloadHolder) retryUntilNonNull(provisionRetry, maxRetries, retryDelayMillis);
        if (card != null) {
            this.provisioningStore.onCardRemoved(card);
            Unit unit = Unit.INSTANCE;
        }
        // Released whether or not a card was found.
        this.sessionController.releasePermit();
        return true;
    }

    @Override
    public final boolean onProvisionFailed(String cardId, String faultId, Exception e) {
        Object message;
        EventBus.post(4835);
        try {
            Result.Companion companion = Result.Companion;
            // The message joins two decoded fragments with cardId and faultId, and Java string
            // concatenation writes a null id as the text null. Any throw while decoding is caught
            // and stored as a failure Result.
            message = Result.b(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new MessageTextQ().toString())) + cardId + StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new MessageTextR().toString())) + faultId);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            message = Result.b(ResultKt.createFailure(th));
        }
        WalletPinListener walletPinListener = this.provisioningStore;
        // When Result.g holds for the stored value, null is sent instead, so notifyError still
        // runs with the exception.
        if (Result.g(message)) {
            message = null;
        }
        walletPinListener.notifyError((String) message, e);
        this.sessionController.releasePermit();
        return true;
    }

    @Override
    public final boolean onReProvisionStarted(String cardId) {
        EventBus.post(4860);
        // A single load with no retry. Unlike the provision and re-provision outcomes, this start
        // notification releases no permit.
        PayloadHolder card = this.cardRepository.loadCard(cardId);
        if (card != null) {
            this.provisioningStore.isCardLocked(card);
        }
        return true;
    }

    @Override
    public final boolean onReProvisionSucceeded(String cardId) {
        EventBus.post(4862);
        ReProvisionRetry reProvisionRetry = new ReProvisionRetry(this, cardId);
        int maxRetries = 6;
        long retryDelayMillis = 300L;
        // Same polling as provisioning but using ReProvisionRetry: at most seven calls 300 ms
        // apart before giving up on the card.
        PayloadHolder card = (PayloadHolder) retryUntilNonNull(reProvisionRetry, maxRetries, retryDelayMillis);
        if (card != null) {
            this.provisioningStore.canProcess(card);
        }
        this.sessionController.releasePermit();
        return true;
    }

    @Override
    public final boolean onReplenishSucceeded(String cardId, int numberOfCredentials) {
        EventBus.post(4836);
        PayloadHolder card = this.cardRepository.loadCard(cardId);
        if (card != null) {
            // The credential count from the callback is passed through unchanged.
            this.provisioningStore.canProcessWithAttempts(card, numberOfCredentials);
        }
        this.sessionController.releasePermit();
        return true;
    }

    @Override
    public final boolean onReplenishFailed(String cardId, String faultId, String message, Exception e) {
        Object description;
        EventBus.post(4837);
        try {
            Result.Companion companion = Result.Companion;
            description = Result.b(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new MessageTextW().toString())) + faultId + StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new LabelFragmentThree().toString())) + message);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            description = Result.b(ResultKt.createFailure(th));
        }
        // The card is loaded after the description is built. If it is missing, the store hears
        // nothing of this failure, yet the permit below is still released.
        PayloadHolder card = this.cardRepository.loadCard(cardId);
        if (card != null) {
            WalletPinListener walletPinListener = this.provisioningStore;
            if (Result.g(description)) {
                description = null;
            }
            walletPinListener.onCardFailed(card, (String) description, e);
        }
        this.sessionController.releasePermit();
        return true;
    }

    @Override
    public final boolean onDeleteCardSucceeded(String cardId) {
        EventBus.post(4838);
        // Notifies by id only, with no card lookup. This handler and onDeleteCardFailed return
        // false where most handlers return true.
        this.provisioningStore.onDeleteCardCompleted(cardId);
        this.sessionController.releasePermit();
        return false;
    }

    @Override
    public final boolean onDeleteCardFailed(String cardId, String faultId, String message, Exception e) {
        Object description;
        EventBus.post(4839);
        try {
            Result.Companion companion = Result.Companion;
            description = Result.b(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new MessageTextE().toString())) + faultId + StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new MessageTextK().toString())) + message);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            description = Result.b(ResultKt.createFailure(th));
        }
        WalletPinListener walletPinListener = this.provisioningStore;
        if (Result.g(description)) {
            description = null;
        }
        // Reports by card id, with a null description when building it failed.
        walletPinListener.notifyCardError(cardId, (String) description, e);
        this.sessionController.releasePermit();
        return false;
    }

    @Override
    public final boolean onSetCardPinSucceeded(String cardId) {
        EventBus.post(4842);
        // Copies the stored list so it can be changed, adds cardId only if it is absent, and
        // writes back only on a change. With [a], cardId b saves [a, b], while cardId a writes
        // nothing.
        List rpaList = CollectionsKt.toMutableList(this.preferences.getStringList());
        if (!rpaList.contains(cardId)) {
            rpaList.add(cardId);
            this.preferences.setStringList(rpaList);
        }
        PayloadHolder card = this.cardRepository.loadCard(cardId);
        if (card != null) {
            // Queues a McKeyHolder for the loaded card with a null second argument. None of the
            // PIN handlers release a permit.
            this.sessionController.enqueue(new McKeyHolder(card, null));
            this.provisioningStore.onCardActivated(card);
        }
        return true;
    }

    @Override
    public final boolean onSetCardPinFailed(String cardId, int attemptCount, String faultId, String message, Exception e) {
        EventBus.post(4843);
        PayloadHolder card = this.cardRepository.loadCard(cardId);
        if (card != null) {
            this.sessionController.enqueue(new McKeyHolder(card, null));
            // A failed set leaves the stored list untouched and calls onCardSelected rather than
            // onCardActivated, but still queues a McKeyHolder.
            this.provisioningStore.onCardSelected(card);
        }
        return true;
    }

    @Override
    public final boolean onChangeCardPinSucceeded(String cardId) {
        EventBus.post(4840);
        PayloadHolder card = this.cardRepository.loadCard(cardId);
        if (card != null) {
            this.sessionController.enqueue(new McKeyHolder(card, null));
        }
        return false;
    }

    @Override
    public final boolean onChangeCardPinFailed(String cardId, int attemptCount, String faultId, String message, Exception e) {
        EventBus.post(4841);
        return true;
    }

    @Override
    public final boolean onChangeCardMobilePinStarted(String cardId, String mobilePin) {
        EventBus.post(4850);
        return true;
    }

    @Override
    public final boolean onSetWalletPinSucceeded() {
        EventBus.post(4846);
        // All cards are refreshed before the store hears that the wallet PIN is set.
        this.cardRepository.refreshAll();
        this.provisioningStore.onWalletPinSetCompleted();
        return true;
    }

    @Override
    public final boolean onSetWalletPinFailed(int attemptCount, String faultId, String message, Exception e) {
        EventBus.post(4847);
        // The wallet listener is reset before the store is told of the failure.
        this.walletManager.reset();
        this.provisioningStore.onWalletPinSetFailed();
        return true;
    }

    @Override
    public final boolean onResetWalletPinCompleted() {
        EventBus.post(4853);
        return true;
    }

    @Override
    public final boolean onChangeWalletMobilePinStarted(String mobilePin) {
        EventBus.post(4851);
        return true;
    }

    @Override
    public final boolean onChangeWalletPinSucceeded() {
        EventBus.post(4844);
        this.cardRepository.refreshAll();
        return true;
    }

    @Override
    public final boolean onChangeWalletPinFailed(int attemptCount, String faultId, String message, Exception e) {
        EventBus.post(4845);
        return true;
    }

    @Override
    public final boolean onResetCardPinCompleted(String cardId) {
        EventBus.post(4852);
        return true;
    }

    @Override
    public final boolean onGetSystemHealthSucceeded() {
        EventBus.post(4848);
        return true;
    }

    @Override
    public final boolean onGetSystemHealthFailed(String faultId, String message, Exception e) {
        EventBus.post(4849);
        return true;
    }

    @Override
    public final boolean onGetTaskStatusSucceeded(String taskId) {
        EventBus.post(4854);
        return true;
    }

    @Override
    public final boolean onGetTaskStatusFailed(String faultId, String message, Exception e) {
        EventBus.post(4855);
        return true;
    }

    @Override
    public final boolean onRequestSessionSucceeded() {
        EventBus.post(4856);
        // A granted session pauses the task queue, while a failed request in
        // onRequestSessionFailed clears it instead.
        this.sessionController.pause();
        return true;
    }

    @Override
    public final boolean onRequestSessionFailed(String message, String faultId, Exception e) {
        EventBus.post(4857);
        this.sessionController.clear();
        return true;
    }
}
