package com.zennotor.vcc.android.widget;

import dagger.MembersInjector;

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;

/**
 * The method says PopupController, but it fills the popup field with a PopupRenderingComponent.
 */
public final class DemoExtraActionsDialogMembersInjector implements MembersInjector<DemoExtraActionsDialog> {
  public static void injectPopupController(DemoExtraActionsDialog instance,
      PopupRenderingComponent popup) {
    instance.popup = popup;
  }
}
