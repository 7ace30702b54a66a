/*
 * Sets the one style field of a DemoSessionInitializationView from a Dagger provider that is
 * stored at construction.
 */
package com.zennotor.vcc.android.activities.initializing;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoSessionInitializationView_MembersInjector implements MembersInjector {
  private final Provider<IStyleProvider> styleProvider;

  public void injectMembers(Object target) {
    // Casts the untyped target, so an object of any other type throws ClassCastException.
    injectMembers((DemoSessionInitializationView) target);
  }

  public void injectMembers(DemoSessionInitializationView instance) {
    // get is called on every injection, so the view receives whatever the provider yields at that
    // moment.
    injectStyleProvider(instance, styleProvider.get());
  }

  public DemoSessionInitializationView_MembersInjector (Provider<IStyleProvider> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<DemoSessionInitializationView> create(Provider<IStyleProvider> styleProvider) {
    return new DemoSessionInitializationView_MembersInjector(styleProvider);
  }

  public static void injectStyleProvider(DemoSessionInitializationView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }
}
