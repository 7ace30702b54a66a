/*
 * Resets session state in a fixed order: refresh resets the state tracker, clears the event log,
 * can lock the selected card, resets the wallet listener and then clears the selection. The card
 * lookup and the selection clearing each hold the selection model's synchronization object, so
 * they cannot interleave with other code that locks on it. prepare and release act on the state
 * tracker alone.
 */
package app.text8;

import app.payment.card2.PaymentCard;

public final class SessionCoordinator {

    public final void refresh(boolean lockCard) {
          lifecycleHook.reset();
          eventLog.clear();
        if (lockCard) {
            // Under the lock, the current card id cannot change between reading it and locking the
            // matching card; a null lookup result is skipped.
            synchronized (selectionModel.getSynchronizationObject()) {
                PaymentCard card = this.session.getHandler().getCardStore().findCard(this.selectionModel.getCurrentCardId());
                if (card != null) {
                    card.lock();
                }
            }
        }
          cleanupHandler.reset();
          clearSelectionSynchronized();
    }
    private final HandlerHolder session;
    private final Observer2 eventLog;
    private final WalletListener cleanupHandler;
    private final WalletSessionHandler selectionModel;
    private final StateTracker lifecycleHook;

    /**
     * Uses the same lock object as the card lookup in refresh.
     */
    private final void clearSelectionSynchronized() {
        synchronized (selectionModel.getSynchronizationObject()) {
            selectionModel.clearSelection();
        }
    }


    public SessionCoordinator(HandlerHolder session, Observer2 eventLog, WalletListener cleanupHandler, WalletSessionHandler selectionModel, StateTracker lifecycleHook) {
        this.session = session;
        this.eventLog = eventLog;
        this.cleanupHandler = cleanupHandler;
        this.selectionModel = selectionModel;
        this.lifecycleHook = lifecycleHook;
    }

    public final void prepare() {
        this.lifecycleHook.reset();
    }

    public final void release() {
          this.lifecycleHook.markDirty();
    }

}
