/*
 * Two static setters put a DialogTheme in the theme field and a DialogManager in the listener
 * field of a TelraVanDialog, each by plain assignment without checks.
 */
package com.zennotor.vcc.android.dialogs.material.dialog.links;

import injection2.Marker2;

import com.zennotor.vcc.android.dialogs.material.theme.DialogTheme;

import dialog.DialogManager;

public final class TelraVanDialogMembersInjector implements Marker2<TelraVanDialog> {
    public static void injectMaterialTheme(TelraVanDialog telraVanDialog, DialogTheme dialogTheme) {
        telraVanDialog.theme = dialogTheme;
    }

    public static void injectDialogResources(TelraVanDialog telraVanDialog, DialogManager dialogManager) {
        telraVanDialog.listener = dialogManager;
    }
}
