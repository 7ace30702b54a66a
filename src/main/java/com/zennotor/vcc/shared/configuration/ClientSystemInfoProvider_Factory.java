/*
 * Builds ClientSystemInfoProvider instances for dependency injection from a Context, a network
 * information reporter and a permissions component, each held behind a provider. get resolves all
 * three on every call and hands them to newInstance, which calls the constructor, so each get
 * yields a separate object. create only wraps the providers and resolves nothing.
 */
package com.zennotor.vcc.shared.configuration;

import javax.inject.Provider;

import dagger.internal.Factory;

import android.content.Context;

import com.zennotor.vcc.android.components.permissions.PermissionsComponent;

import network.diagnostics.NetworkInfoReporter;

public final class ClientSystemInfoProvider_Factory implements Factory<ClientSystemInfoProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Yields the NetworkInfoReporter that newInstance receives under the parameter name
   * connectionInfoProvider, as the constructor's second argument.
   */
  private final Provider<NetworkInfoReporter> connectionInfoProvider;

  private final Provider<PermissionsComponent> permissionsComponentProvider;

  public ClientSystemInfoProvider_Factory(Provider<Context> contextProvider,
      Provider<NetworkInfoReporter> connectionInfoProvider,
      Provider<PermissionsComponent> permissionsComponentProvider) {
    this.contextProvider = contextProvider;
    this.connectionInfoProvider = connectionInfoProvider;
    this.permissionsComponentProvider = permissionsComponentProvider;
  }

  @Override
  public ClientSystemInfoProvider get() {
    // Providers resolve left to right: context first, then the network reporter, then the
    // permissions component, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), connectionInfoProvider.get(), permissionsComponentProvider.get());
  }

  public static ClientSystemInfoProvider_Factory create(Provider<Context> contextProvider,
      Provider<NetworkInfoReporter> connectionInfoProvider,
      Provider<PermissionsComponent> permissionsComponentProvider) {
    return new ClientSystemInfoProvider_Factory(contextProvider, connectionInfoProvider, permissionsComponentProvider);
  }

  public static ClientSystemInfoProvider newInstance(Context context,
      NetworkInfoReporter connectionInfoProvider, PermissionsComponent permissionsComponent) {
    return new ClientSystemInfoProvider(context, connectionInfoProvider, permissionsComponent);
  }
}
