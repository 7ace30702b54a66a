/*
 * Builds calls that read from a cache first and write fresh results back to it, for any query that
 * maps to a cache key. resultOf turns the query into a key and asks the delegate factory for the
 * underlying call. It wraps that call in a CacheLookupRequest and gives it a CacheWriteTransform
 * as the listener wrapper. The executor, loader, writer and filter are shared by every call this
 * factory creates.
 */
package eu.pelravex.vas.cache2;

import app.collect.Converter;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.cache.CacheLoader;
import eu.pelravex.vas.query.CancellableCall;
import eu.pelravex.vas.query.ResultFactory;
import threading.BaseParams;

public class CachingRequestFactory<Key, Q, E> implements ResultFactory<Q, E> {

  private ResultFactory<? super Q, E> delegate;

  private Converter<? super Q, ? extends Key> keyConverter;

  private BaseParams executor;

  private CacheLoader<? super Key> cache;

  private CacheWriter<Object, ? super Key> cacheWriter;

  private EventFilter<Object> filter;

  public CachingRequestFactory(ResultFactory<? super Q, E> delegate,
      Converter<? super Q, ? extends Key> keyConverter, BaseParams executor,
      CacheLoader<? super Key> cache, CacheWriter<Object, ? super Key> cacheWriter,
      EventFilter<Object> filter) {
    this.delegate = delegate;
    this.keyConverter = keyConverter;
    this.executor = executor;
    this.cache = cache;
    this.cacheWriter = cacheWriter;
    this.filter = filter;
  }

  @Override
  public <R> CancellableCall<R, E> resultOf(Q query, Class<R> resultClass) {
    // A null key means the query cannot be cached; the delegate call is created first either way
    // and is then returned unwrapped.
    Key key = keyConverter.convert(query);
    CancellableCall<R, E> delegateRequest = delegate.resultOf(query, resultClass);
    if(key == null) {
        return delegateRequest;
    }
    // The transform is applied by CacheLookupRequest to the listener it attaches to the delegate,
    // so results from the network side are written under the same key that was read.
    CacheWriteTransform<Key, R, E> cacheWriter = new CacheWriteTransform<Key, R, E>(key, executor, this.cacheWriter, filter);
    CancellableCall<R, E> request =
        new CacheLookupRequest<Key, R, E>(delegateRequest, executor, key, cache, resultClass, cacheWriter);
    return request;
  }
}
