/*
 * Holds two helpers for the activation screens: a builder for the exit confirmation dialog and a
 * string extension that formats a card number for display.
 */
package com.calnono.one.cards.ui.feature.operative.activate

import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import resources.Strings

// Builds the operative exit confirmation dialog.
fun createExitOperativeDialog(
    stringLoader: LocalizedStrings,
    onExitOperative: () -> Unit
): GenericDialogFragment {
    return GenericDialogFragment().apply {
        setImageRes(DrawableIds.dialogIcon)
        setTitleText(stringLoader.getString(Strings.norviVan_alertExit_title))
        setFooterText(stringLoader.getString(Strings.norviVan_alertExit_body))
        setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
        setPositiveText(stringLoader.getString(Strings.norviVan_alertExit_buttonExit))
        setNegativeText(stringLoader.getString(Strings.norviVan_alertExit_buttonNotExit))
        // Only the positive button runs the caller's action; the negative button just dismisses
        // the dialog.
        setPositiveCallback(onExitOperative)
        setNegativeCallback { dismiss() }
    }
}

// Pads to 16 characters, masks every non-digit with a bullet and groups the result in fours.
fun String.maskCardNumber(): String {
    // Example: "1234 5678" becomes "12345678", is padded with eight spaces, those spaces turn into
    // bullets, and grouping gives "1234 5678 •••• ••••"; input longer than 16 characters is not
    // cut, only grouped.
    return this.replace(" ", "")
        .padEnd(16, ' ')
        .replace("[^0-9]".toRegex(), "\u2022")
        .replace("(.{4})".toRegex(), "$1 ")
        .trim()
}
