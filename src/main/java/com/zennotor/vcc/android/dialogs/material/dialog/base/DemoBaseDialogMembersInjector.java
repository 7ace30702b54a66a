/*
 * Static setters that each store one supplied object in a field of a DemoBaseDialog: the default
 * theme, a dialog manager, accessibility and text resource providers, and a popup rendering
 * component. Each call is a plain assignment with no null check, and calling it again overwrites
 * the field.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.base;

import injection2.Marker2;

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

import dialog.DialogManager;

public final class DemoBaseDialogMembersInjector implements Marker2<DemoBaseDialog> {
    public static void injectMaterialTheme(DemoBaseDialog demoBaseDialog, DialogTheme dialogTheme) {
        demoBaseDialog.defaultTheme = dialogTheme;
    }

    /**
     * The DialogManager is stored in the field named popupController.
     */
    public static void injectDialogResources(DemoBaseDialog demoBaseDialog, DialogManager dialogManager) {
        demoBaseDialog.popupController = dialogManager;
    }

    public static void injectAccessibilityProvider(DemoBaseDialog demoBaseDialog, IAccessibilityProvider iAccessibilityProvider) {
        demoBaseDialog.accessibilityProvider = iAccessibilityProvider;
    }

    public static void injectTextResourcesProvider(DemoBaseDialog demoBaseDialog, ITextResourcesProvider iTextResourcesProvider) {
        demoBaseDialog.textResourcesProvider = iTextResourcesProvider;
    }

    public static void injectPopupController(DemoBaseDialog demoBaseDialog, PopupRenderingComponent popupRenderingComponent) {
        // The popup rendering component goes to popupService, while popupController holds the
        // DialogManager set by injectDialogResources.
        demoBaseDialog.popupService = popupRenderingComponent;
    }
}
