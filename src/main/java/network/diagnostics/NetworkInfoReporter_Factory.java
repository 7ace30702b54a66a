package network.diagnostics;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

/**
 * Every get() builds a new NetworkInfoReporter from the current values of its providers; nothing is
 * cached here.
 */
public final class NetworkInfoReporter_Factory implements Factory<NetworkInfoReporter> {
  private final Provider<Context> contextProvider;

  public NetworkInfoReporter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkInfoReporter get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkInfoReporter_Factory create(Provider<Context> contextProvider) {
    return new NetworkInfoReporter_Factory(contextProvider);
  }

  public static NetworkInfoReporter newInstance(Context context) {
    return new NetworkInfoReporter(context);
  }
}
