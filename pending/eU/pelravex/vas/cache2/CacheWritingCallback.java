/*
 * Writes filter-accepted results to a cache on a background thread, then delivers them to the
 * delegate through the executor's postResult. Results the filter rejects go straight to the
 * delegate on the calling thread with no cache write. The class is its own background task, so
 * onResult stores the result in pendingResult and run reads it back later.
 */
package eu.pelravex.vas.cache2;

import com.dorrebex.android.logic.event.EventFilter;
import operation.binding.ResultCallback;
import threading.BaseParams;

import java.io.IOException;

class CacheWritingCallback<R, Key> implements ResultCallback<R>, Runnable {

  /**
   * Hand-off from onResult to run and runDeliver; only one result is held, so a second accepted
   * result replaces the first if it arrives before run reads it.
   */
  private R pendingResult;
  private ResultCallback<? super R> delegate;
  private BaseParams executor;
  private final CacheWriter<? super R, ? super Key> cacheWriter;
  private Key key;
  private EventFilter<? super R> filter;

  public CacheWritingCallback(ResultCallback<? super R> delegate, BaseParams executor,
      CacheWriter<? super R, ? super Key> cacheWriter, Key key,
      EventFilter<? super R> filter) {
    this.delegate = delegate;
    this.executor = executor;
    this.cacheWriter = cacheWriter;
    this.key = key;
    this.filter = filter;
  }

  private void runDeliver() {
    deliver(pendingResult);
  }

  private void deliver(R result) {
    delegate.onResult(result);
  }

  @Override
  public void onResult(R result) {
    if (filter.accepts(result)) {
      pendingResult = result;
      executor.runInBackground(this);
    } else {
      deliver(result);
    }
  }

  @Override
  public void run() {
    // The finally block posts delivery whether the write succeeds, throws IOException (the return
    // in catch does not skip finally) or throws anything else, so an accepted result still reaches
    // the delegate.
    try {
      cacheWriter.write(key, pendingResult);
    } catch (IOException e) {
      return;
    } finally {
      executor.postResult(() -> runDeliver());
    }
  }
}
