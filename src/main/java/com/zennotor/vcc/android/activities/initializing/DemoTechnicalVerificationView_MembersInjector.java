/*
 * Fills the text-resource and style fields of a DemoTechnicalVerificationView from two Dagger
 * providers. Unlike its sibling in this package, the constructor and create take the text-resource
 * provider first. Because the two parameters have different types, passing them in the wrong order
 * fails to compile. injectMembers resolves and assigns text resources before style, each through a
 * fresh get call.
 */
package com.zennotor.vcc.android.activities.initializing;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoTechnicalVerificationView_MembersInjector implements MembersInjector {
  private final Provider<IStyleProvider> styleProvider;

  public void injectMembers(Object target) {
    // Casts the untyped target; any other object throws ClassCastException.
    injectMembers((DemoTechnicalVerificationView) target);
  }

  public void injectMembers(DemoTechnicalVerificationView instance) {
    injectTextResourcesProvider(instance, textResourcesProvider.get());
    injectStyleProvider(instance, styleProvider.get());
  }

  private final Provider<ITextResourcesProvider> textResourcesProvider;

  public DemoTechnicalVerificationView_MembersInjector (Provider<ITextResourcesProvider> textResourcesProvider,Provider<IStyleProvider> styleProvider) {
    this.textResourcesProvider = textResourcesProvider;
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<DemoTechnicalVerificationView> create(Provider<ITextResourcesProvider> textResourcesProvider, Provider<IStyleProvider> styleProvider) {
    return new DemoTechnicalVerificationView_MembersInjector(textResourcesProvider,styleProvider);
  }

  public static void injectStyleProvider(DemoTechnicalVerificationView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  /**
   * Writes the field directly. A null instance throws NullPointerException, and a null value is
   * stored as is.
   */
  public static void injectTextResourcesProvider(DemoTechnicalVerificationView instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }
}
