package com.zennotor.vcc.android.widget;

import dagger.MembersInjector;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

/**
 * Writes the style provider straight into DemoHintBarView's field.
 */
public final class DemoHintBarViewMembersInjector implements MembersInjector<DemoHintBarView> {
  public static void injectStyleProvider(DemoHintBarView instance, IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }
}
