/*
 * Adapts any OkHttp Call.Factory, such as a client, to HttpCallFactory by passing each newCall to
 * it unchanged.
 */
package eu.pelravex.vas.web;

import okhttp3.Call;
import okhttp3.Request;

public final class OkHttpCallFactory implements HttpCallFactory {

  private final okhttp3.Call.Factory delegate;

  public OkHttpCallFactory(okhttp3.Call.Factory delegate) {
    this.delegate = delegate;
  }

  @Override
  public Call newCall(Request request) {
    return delegate.newCall(request);
  }

}
