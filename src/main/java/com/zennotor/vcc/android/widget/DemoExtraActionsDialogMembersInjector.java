/*
 * Hands a DemoExtraActionsDialog its popup rendering component.
 */
package com.zennotor.vcc.android.widget;

import injection2.Marker2;

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;

public final class DemoExtraActionsDialogMembersInjector implements Marker2<DemoExtraActionsDialog> {
  /**
   * Stores the component in the dialog's popup field and replaces any earlier value without
   * checks.
   */
  public static void injectPopupController(DemoExtraActionsDialog instance,
      PopupRenderingComponent popup) {
    instance.popup = popup;
  }
}
