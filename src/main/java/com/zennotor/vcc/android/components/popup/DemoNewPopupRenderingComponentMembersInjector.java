/*
 * Lets an injector set the style provider on a DemoNewPopupRenderingComponent by writing directly
 * into its styleProvider field.
 */
package com.zennotor.vcc.android.components.popup;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoNewPopupRenderingComponentMembersInjector implements Marker2<DemoNewPopupRenderingComponent> {
  public static void injectStyleProvider(DemoNewPopupRenderingComponent instance,
      IStyleProvider styleProvider) {
    instance.styleProvider = styleProvider;
  }
}
