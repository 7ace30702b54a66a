/*
 * Assigns a style provider and a text-resources provider to a DemoRmBarView through two static
 * setters, one field each.
 */
package com.zennotor.vcc.android.widget;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoRmBarViewMembersInjector implements Marker2<DemoRmBarView> {
  public static void injectStyleProvider(DemoRmBarView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  /**
   * This setter does not depend on the style setter, and it writes the value as given, null
   * included.
   */
  public static void injectTextResourcesProvider(DemoRmBarView instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }
}
