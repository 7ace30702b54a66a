/*
 * Fills the systemInfoProvider field of a CpuAndMemoryAndGcStatusAsyncTask through Dagger's
 * MembersInjector contract. create wraps a Provider, injectMembers asks that provider for a value
 * and hands it to the static injectSystemInfoProvider, which writes the package-visible field
 * directly.
 */
package com.zennotor.vcc.android.helpers;

import javax.inject.Provider;

import com.zennotor.vcc.shared.configuration.IClientSystemInfoProvider;

import dagger.MembersInjector;

public final class CpuAndMemoryAndGcStatusAsyncTask_MembersInjector implements MembersInjector<CpuAndMemoryAndGcStatusAsyncTask> {
  private final Provider<IClientSystemInfoProvider> systemInfoProvider;

  public CpuAndMemoryAndGcStatusAsyncTask_MembersInjector(Provider<IClientSystemInfoProvider> systemInfoProvider) {
    this.systemInfoProvider = systemInfoProvider;
  }

  public static MembersInjector<CpuAndMemoryAndGcStatusAsyncTask> create(Provider<IClientSystemInfoProvider> systemInfoProvider) {
    return new CpuAndMemoryAndGcStatusAsyncTask_MembersInjector(systemInfoProvider);
  }

  @Override
  public void injectMembers(CpuAndMemoryAndGcStatusAsyncTask instance) {
    // The provider is asked on every call rather than once in the constructor, so each task gets
    // whatever the provider yields at injection time.
    injectSystemInfoProvider(instance, systemInfoProvider.get());
  }

  /**
   * If this is given null, the task prints the plain runtime figures, because doInBackground
   * checks the field for null.
   */
  public static void injectSystemInfoProvider(CpuAndMemoryAndGcStatusAsyncTask instance, IClientSystemInfoProvider systemInfoProvider) {
    instance.systemInfoProvider = systemInfoProvider;
  }
}
