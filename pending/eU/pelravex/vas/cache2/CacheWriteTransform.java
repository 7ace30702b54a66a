/*
 * Wraps a result listener so that results are also handed to a cache writer under one fixed key.
 * convert builds a CacheWritingCallback around the given listener, which holds the key, executor,
 * writer and filter given at construction. It then passes that callback and the same listener to
 * MappedResultCallback.of, and returns the combined listener in place of the original.
 */
package eu.pelravex.vas.cache2;

import app.collect.Converter;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.vas.action2.MappedResultCallback;
import threading.BaseParams;
import operation.binding.ResultListener;

public class CacheWriteTransform<Key, R, E> implements Converter<ResultListener<? super R, ? super E>, ResultListener<? super R, ? super E>> {

  private final Key key;

  private BaseParams executor;

  private CacheWriter<? super R, ? super Key> cacheWriter;

  private EventFilter<? super R> filter;

  public CacheWriteTransform(Key key, BaseParams executor,
      CacheWriter<? super R, ? super Key> cacheWriter,
      EventFilter<? super R> filter) {
    this.key = key;
    this.executor = executor;
    this.cacheWriter = cacheWriter;
    this.filter = filter;
  }

  @Override
  public ResultListener<? super R, ? super E> convert(ResultListener<? super R, ? super E> callback) {
    return MappedResultCallback.of(
            new CacheWritingCallback<>(callback, executor, cacheWriter, key, filter),
            callback
    );
  }
}
