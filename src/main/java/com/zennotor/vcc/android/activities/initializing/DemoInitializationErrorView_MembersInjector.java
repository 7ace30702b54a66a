/*
 * Fills the style and text-resource fields of a DemoInitializationErrorView from two Dagger
 * providers. The constructor or create stores the providers once. Each injectMembers call then
 * asks both providers for a value through get and writes it straight into the view, style first
 * and then text resources, using the static inject helpers. Those helpers can also be called on
 * their own to set one field without any provider.
 */
package com.zennotor.vcc.android.activities.initializing;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoInitializationErrorView_MembersInjector implements MembersInjector {
  private final Provider<IStyleProvider> styleProvider;

  /**
   * Untyped entry point from the raw MembersInjector interface; any target that is not a
   * DemoInitializationErrorView throws ClassCastException here.
   */
  public void injectMembers(Object target) {
    injectMembers((DemoInitializationErrorView) target);
  }

  public void injectMembers(DemoInitializationErrorView instance) {
    injectStyleProvider(instance, styleProvider.get());
    injectTextResourcesProvider(instance, textResourcesProvider.get());
  }

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  public DemoInitializationErrorView_MembersInjector (Provider<IStyleProvider> styleProvider,Provider<ITextResourcesProvider> textResourcesProvider) {
    this.styleProvider = styleProvider;
    this.textResourcesProvider = textResourcesProvider;
  }

  public static MembersInjector<DemoInitializationErrorView> create(Provider<IStyleProvider> styleProvider, Provider<ITextResourcesProvider> textResourcesProvider) {
    return new DemoInitializationErrorView_MembersInjector(styleProvider,textResourcesProvider);
  }

  public static void injectStyleProvider(DemoInitializationErrorView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectTextResourcesProvider(DemoInitializationErrorView instance, ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }
}
