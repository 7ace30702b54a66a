/*
 * Runs every registered Completable in order, then repository.b(), then clears the store and the
 * cache, and finally reports the failure. Each step is wrapped, so a failure is recorded in the
 * shared error field instead of ending the chain. The store and cache are therefore cleared even
 * when an earlier step failed. The last source emits the recorded error to the subscriber, or
 * completes if there is none. Call setCompletable before getCompletable, because the chain is
 * built from the list as it stands at that call.
 */
package app.core4;

import app.common.kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import java.util.ArrayList;
import java.util.Iterator;

import storage3.BasicPreferenceStore;
import storage3.PreferenceStore;

public final class CompletionChain implements CompletableProvider {

    private final BasicPreferenceStore store;
    private final PreferenceStore cache;
    private final Repository repository;

    /**
     * Kept in registration order. Sources added after getCompletable has been called are not part
     * of a chain that was already built.
     */
    private final ArrayList completables;
    /**
     * Shared by every step. A later failure overwrites an earlier one, so only the most recent
     * error reaches the subscriber.
     */
    private Throwable error;

    public CompletionChain(
            BasicPreferenceStore store,
            PreferenceStore cache,
            Repository repository) {
        this.store = store;
        this.cache = cache;
        this.repository = repository;
        this.completables = new ArrayList();
    }

    @Override
    public final void setCompletable(Completable completable) {
        this.completables.add(completable);
    }

    @Override
    public final Completable getCompletable() {
        ArrayList completables = this.completables;
        // collectionSizeOrDefault returns the real size for a Collection and 10 otherwise. For
        // example, three registered sources give a capacity of 3.
        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(completables, 10));
        Iterator iterator = completables.iterator();

        while(iterator.hasNext()) {
            Completable it = (Completable) iterator.next();
            result.add(this.wrapError(it));
        }

        // concat subscribes to each source only after the previous one completes, so registration
        // order is execution order.
        Completable completableConcat = Completable.concat(result);
        // Example: if the second of three sources fails with E, the third still runs, then the
        // repository call and both clears, and the observer gets onError(E).
        return completableConcat
                .andThen(this.wrapError(this.repository.b()))
                .andThen(this.wrapError(Completable.fromAction(() -> clearStore(this))))
                .andThen(this.wrapError(Completable.fromAction(() -> clearCache(this))))
                .andThen((CompletableSource) observer -> subscribeTo(this, observer));
    }

    private final Completable wrapError(Completable completable) {
        // onErrorResumeNext swaps the failure for a completable that stores the error and
        // completes, so the next step in the chain still runs.
        return completable.onErrorResumeNext(e -> errorCompletable(this, e));
    }

    // Swallows the error but remembers it for the end of the chain
    private static final CompletableSource errorCompletable(CompletionChain chain, Throwable e) {
        return Completable.fromAction(() -> rememberError(chain, e));
    }

    private static final void clearStore(CompletionChain chain) {
        chain.store.clear();
    }

    // Emits the remembered error once and forgets it, otherwise completes
    private static final void subscribeTo(CompletionChain chain, CompletableObserver observer) {
        Throwable e = chain.error;
        // unit stays null only when no error was stored, and that is what selects onComplete.
        Unit unit = null;
        if (e != null) {
            // The field is reset before emitting, so a later subscription to the same chain does
            // not report a stale error.
            chain.error = null;
            observer.onError(e);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            observer.onComplete();
        }
    }

    private static final void clearCache(CompletionChain chain) {
        chain.cache.clear();
    }

    private static final void rememberError(CompletionChain chain, Throwable e) {
        chain.error = e;
    }
}
