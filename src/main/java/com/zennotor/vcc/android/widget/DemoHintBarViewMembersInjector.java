/*
 * Writes a style provider into a DemoHintBarView's field through one static setter.
 */
package com.zennotor.vcc.android.widget;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoHintBarViewMembersInjector implements Marker2<DemoHintBarView> {
  /**
   * A null argument is stored unchanged.
   */
  public static void injectStyleProvider(DemoHintBarView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }
}
