/*
 * Assigns a style provider and a text-resources provider to a DemoChatFileView's fields, one
 * static setter per field.
 */
package com.zennotor.vcc.android.widget;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoChatFileViewMembersInjector implements Marker2<DemoChatFileView> {
  /**
   * Stores the argument unchanged, null included, so the target field must stay reachable from
   * this package.
   */
  public static void injectStyleProvider(DemoChatFileView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }

  public static void injectTextResourcesProvider(DemoChatFileView instance,
      ITextResourcesProvider textResourcesProvider) {
    instance.textResourcesProvider = textResourcesProvider;
  }
}
