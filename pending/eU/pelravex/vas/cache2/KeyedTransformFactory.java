/*
 * Decorates a result factory so that, for queries with a string key, the delegate's call is
 * wrapped in a TransformingRequest that converts each attached listener. Subclasses choose the
 * conversion through createTransform, which gets the result class and key. createWrapped gives the
 * cache-writing case: an anonymous subclass whose transform is a CacheWriteTransform built from
 * the given executor, writer and filter. Unlike CachingRequestFactory, no cache read happens here,
 * only writes.
 */
package eu.pelravex.vas.cache2;

import app.collect.Converter;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.query.CancellableCall;
import eu.pelravex.vas.query.ResultFactory;
import threading.BaseParams;
import operation.binding.ResultListener;

public abstract class KeyedTransformFactory<Q, E> implements ResultFactory<Q, E> {

  private ResultFactory<? super Q, E> delegate;

  private Converter<? super Q, ? extends String> keyConverter;

  protected KeyedTransformFactory(ResultFactory<? super Q, E> delegate, Converter<? super Q, ? extends String> keyConverter) {
    this.delegate = delegate;
    this.keyConverter = keyConverter;
  }

  public static <Q, E> ResultFactory<Q, E> createWrapped(ResultFactory<? super Q, E> resultFactory,
      Converter<? super Q, ? extends String> keyConverter, final BaseParams executor,
      final CacheWriter<Object, ? super String> cacheWriter, final EventFilter<? super Object> filter) {
    return new KeyedTransformFactory<Q, E>(resultFactory,keyConverter) {
      @Override
      protected <R> Converter<ResultListener<? super R, ? super E>, ResultListener<? super R, ? super E>> createTransform(
          Class<R> resultClass, String key) {
        return new CacheWriteTransform<String, R, E>(key, executor, cacheWriter, filter);
      }
    };
  }

  /**
   * Called once per resultOf with a non-null key; the returned converter is applied to every
   * listener later added to that request.
   */
  protected abstract  <R> Converter<ResultListener<? super R, ? super E>, ResultListener<? super R, ? super E>> createTransform(Class<R> resultClass, String key);

  @Override
  public <R> CancellableCall<R, E> resultOf(Q query, Class<R> resultClass) {
    String key = keyConverter.convert(query);
    CancellableCall<R, E> delegateRequest = delegate.resultOf(query, resultClass);
    // Without a key there is nothing to transform against, so the caller gets the delegate's call
    // directly.
    if(key == null) {
      return delegateRequest;
    }
    return new TransformingRequest<R, E>(delegateRequest, createTransform(resultClass, key));
  }
}
