/*
 * Answers a request from cache when it can, and otherwise forwards it to the delegate call.
 * addListener moves the work onto the executor's background via submit. The cache is read there,
 * and any hit is posted back to the caller through post. The delegate is subscribed in every case
 * through wrapperFactory, so the result fetched from the network side is still processed by the
 * wrapper. When the lookup hits, that result is sent to a no-op listener instead of the caller.
 */
package eu.pelravex.vas.cache2;

import app.collect.Converter;
import eu.pelravex.vas.cache.CacheLoader;
import eu.pelravex.vas.query.CancellableCall;
import eu.pelravex.vas.util.Logger2;
import params.BaseParams;
import operation.binding.NoOpListener;
import operation.binding.ResultErrorListener;

public class CacheLookupRequest<Key, R, E> implements CancellableCall<R, E> {

  private final Converter<? super ResultErrorListener<? super R, ? super E>,
          ? extends ResultErrorListener<? super R, ? super E>> wrapperFactory;

  private final CancellableCall<R, E> delegate;

  private final BaseParams executor;

  private final Key key;

  private final CacheLoader<? super Key> cache;

  private Class<R> resultClass;

  public CacheLookupRequest(CancellableCall<R, E> delegate, BaseParams executor, Key key,
      CacheLoader<? super Key> cache, Class<R> resultClass,
      Converter<? super ResultErrorListener<? super R, ? super E>,
              ? extends ResultErrorListener<? super R, ? super E>> wrapperFactory) {
    this.delegate = delegate;
    this.executor = executor;
    this.key = key;
    this.cache = cache;
    this.resultClass = resultClass;
    this.wrapperFactory = wrapperFactory;
  }

  private static void deliver(ResultErrorListener callback, Object result) {
    callback.onResult(result);
  }

  @Override
  public void addListener(ResultErrorListener<? super R, ? super E> callback) {
    // The cache read may block, so it runs off the calling thread; the caller's listener is called
    // later from the executor.
    executor.submit(() -> executeLookup(callback));
  }

  @SuppressWarnings("unchecked")
  private void executeLookup(
      ResultErrorListener callback) {
    lookupOrFetch(callback);
  }

  private void lookupOrFetch(
      ResultErrorListener<? super R, ? super E> callback) {
    try {
      // A null return counts as a miss and falls through to the delegate with the caller's
      // listener.
      R result = cache.load(key, resultClass);
      if (result != null) {
        // On a hit the delegate is still started. The wrapper around the no-op listener still
        // runs; in CachingRequestFactory this is the cache write. The caller gets only the cached
        // value.
        delegate.addListener(wrapperFactory.convert(NoOpListener.INSTANCE));
        executor.post(() -> deliver(callback, result));
        return;
      }
    } catch (Exception e) {
      Logger2.logThrowable(e);
    }
    delegate.addListener(wrapperFactory.convert(callback));
  }

  @Override
  public void cancel() {
    // Only the delegate is cancelled; a cached result already posted still reaches the caller.
    delegate.cancel();
  }
}
