/*
 * Dagger-style factory that builds an InstallationInfo from a Context: get() takes a Context from
 * the injected provider and hands it to the static provideInstallationId, which creates a new
 * instance on each call.
 */
package app.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class InstallationIdFactory implements Factory<InstallationInfo> {
  private final Provider<Context> contextProvider;

  public InstallationIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static InstallationIdFactory create(Provider<Context> contextProvider) {
    return new InstallationIdFactory(contextProvider);
  }

  public static InstallationInfo provideInstallationId(Context context) {
    return new InstallationInfo(context);
  }

  @Override
  public InstallationInfo get() {
    return provideInstallationId(contextProvider.get());
  }
}
