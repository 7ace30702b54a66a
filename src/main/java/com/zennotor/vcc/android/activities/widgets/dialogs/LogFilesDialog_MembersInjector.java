/*
 * Fills the two injectable fields of a LogFilesDialog from Dagger providers. The constructor, or
 * create, keeps the providers. injectMembers asks each provider for a value when it runs and
 * passes it to a static setter that writes the field directly, so those fields must be reachable
 * from this package.
 */
package com.zennotor.vcc.android.activities.widgets.dialogs;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class LogFilesDialog_MembersInjector implements MembersInjector<LogFilesDialog> {
  private final Provider<ITextResourcesProvider> textResourcesProvider;
  private final Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider;

  public LogFilesDialog_MembersInjector(
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider) {
    this.textResourcesProvider = textResourcesProvider;
    this.clientAppConfigProvider = clientAppConfigProvider;
  }

  public static MembersInjector<LogFilesDialog> create(
      Provider<ITextResourcesProvider> textResourcesProvider,
      Provider<IClientApplicationConfigurationProvider> clientAppConfigProvider) {
    return new LogFilesDialog_MembersInjector(textResourcesProvider, clientAppConfigProvider);
  }

  @Override
  public void injectMembers(LogFilesDialog instance) {
    // get() is called on every injectMembers call, so a provider without scoping can supply a new
    // object for each dialog.
    injectTextResourcesProvider(instance, textResourcesProvider.get());
    injectClientAppConfig(instance, clientAppConfigProvider.get());
  }

  /**
   * The static setters need no injector instance, so one field can be set alone with a ready
   * value.
   */
  public static void injectTextResourcesProvider(LogFilesDialog instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }

  public static void injectClientAppConfig(LogFilesDialog instance,
      IClientApplicationConfigurationProvider clientAppConfig) {
    instance.clientAppConfig = clientAppConfig;
  }
}
