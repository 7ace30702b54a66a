/*
 * Collects Completable steps and, when asked, chains them to run one after another, followed by
 * clearing the basic store and then the preference cache. Each step is wrapped so that a failure
 * is recorded in pendingError and the chain keeps going. The final step reports the recorded error
 * to the subscriber, or completes if there is none. Steps must be added with setCompletable before
 * getCompletable is called, because the chain is assembled from the list at that moment.
 */
package app.core4;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;

import java.util.ArrayList;

import app.common.kotlin.Unit;
import kotlin.collections.CollectionsKt;
import storage3.BasicPreferenceStore;
import storage3.PreferenceStore;

public final class CompletableCollector implements CompletableProvider {
   private final PreferenceStore cache;
   private final BasicPreferenceStore store;
   /**
    * Steps are kept in the order they were added, and nothing removes them, so each later
    * getCompletable call includes them again.
    */
   private final ArrayList pending;
   // error swallowed by a step, reported once the whole chain has run
   private Throwable pendingError;

   @Override
   public final void setCompletable(Completable completable) {
      this.pending.add(completable);
   }

   @Override
   public final Completable getCompletable() {
      ArrayList pending = this.pending;
      // The initial capacity matches the pending count; for example, three steps give a capacity
      // of three.
      ArrayList guarded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pending, 10));
      for (Completable completable : (ArrayList<Completable>) pending) {
         guarded.add(this.recordErrors(completable));
      }

      CompletableCollector collector = this;
      // concat subscribes to each step only after the previous one completes. So if steps A and B
      // both fail, A's error is stored, B still runs, and B's error overwrites A's before finish
      // reports it.
      return Completable.concat(guarded)
            .andThen(this.recordErrors(Completable.fromAction(() -> clearStore(collector))))
            .andThen(this.recordErrors(Completable.fromAction(() -> clearCache(collector))))
            .andThen((CompletableSource) observer -> finish(collector, observer));
   }

   // a failing step does not stop the chain; its error is kept for the end
   private final Completable recordErrors(Completable completable) {
      CompletableCollector collector = this;
      return completable.onErrorResumeNext(error -> deferError(collector, error));
   }

   public CompletableCollector(BasicPreferenceStore store, PreferenceStore cache) {
      this.store = store;
      this.cache = cache;
      this.pending = new ArrayList<>();
   }

   private static final CompletableSource deferError(CompletableCollector collector, Throwable error) {
      return Completable.fromAction(() -> storeError(collector, error));
   }

   private static final void clearStore(CompletableCollector collector) {
      collector.store.clear();
   }

   /**
    * Sends the recorded error, if any, to the subscriber; otherwise it signals completion, so the
    * subscriber gets exactly one of the two.
    */
   private static final void finish(CompletableCollector collector, CompletableObserver observer) {
      Throwable error = collector.pendingError;
      Unit result = null;
      if (error != null) {
         // Clearing the error before reporting it lets a later run of the chain start with no
         // stored error.
         collector.pendingError = null;
         observer.onError(error);
         result = Unit.INSTANCE;
      }

      if (result == null) {
         observer.onComplete();
      }
   }

   private static final void clearCache(CompletableCollector collector) {
      collector.cache.clear();
   }

   private static final void storeError(CompletableCollector collector, Throwable error) {
      collector.pendingError = error;
   }
}
