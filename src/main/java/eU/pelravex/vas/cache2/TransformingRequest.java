/*
 * Forwards a call to a delegate, passing every listener through a converter first so that the
 * delegate only sees the wrapped listener. Cancellation is forwarded unchanged.
 */
package eu.pelravex.vas.cache2;

import app.collect.Converter;
import eu.pelravex.vas.query.CancellableCall;
import operation.binding.ResultErrorListener;

class TransformingRequest<R, E> implements CancellableCall<R, E> {

  private final Converter<? super ResultErrorListener<? super R, ? super E>, ? extends ResultErrorListener<? super R, ? super E>> wrapperFactory;

  private CancellableCall<R, E> delegate;

  public TransformingRequest(CancellableCall<R, E> delegate,
      Converter<? super ResultErrorListener<? super R, ? super E>, ? extends ResultErrorListener<? super R, ? super E>>  wrapperFactory) {
    this.delegate = delegate;
    this.wrapperFactory = wrapperFactory;
  }

  @Override
  public void addListener(ResultErrorListener<? super R, ? super E> callback) {
    // The converter runs once for each addListener, so every listener gets its own wrapper.
    delegate.addListener(wrapperFactory.convert(callback));
  }

  @Override
  public void cancel() {
    delegate.cancel();
  }
}
