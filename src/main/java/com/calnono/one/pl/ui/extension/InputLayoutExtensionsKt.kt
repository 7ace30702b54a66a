/*
 * Helpers on TextInputView that act through its first direct OneAppTextInputLayout child. Errors
 * are shown or cleared only while that layout is enabled. Changing the enabled state first clears
 * the error, then swaps the background and the text colour.
 */
package com.calnono.one.pl.ui.extension

import android.view.ViewGroup
import androidx.core.view.children
import com.calnono.one.presentation.view.input.base.OneAppTextInputLayout
import app.activity.result.ColorIds
import commonui.DrawableIds
import ui.inputfield.TextInputView
import app.activity.result.DrawableIds as SharedDrawables
import app.common.view.getColorCompat

fun TextInputView.clearErrorIfEnabled() {
    val textInputLayout = findInputLayout()
    if (textInputLayout.isEnabled) {
        showError(false, "")
    }
}

/**
 * Only direct children are searched. If none matches, the null result fails the cast and throws,
 * and a receiver that is not a ViewGroup also throws.
 */
private fun TextInputView.findInputLayout(): OneAppTextInputLayout =
    (this as ViewGroup).children
        .filter { it is OneAppTextInputLayout }
        .firstOrNull() as OneAppTextInputLayout


fun TextInputView.setInputEnabled(enabled: Boolean) {
    // Clearing first means a field being disabled never keeps a stale error, since
    // showErrorIfEnabled will skip it afterwards.
    showError(false, "")
    val frame = findInputLayout()
    frame.isEnabled = enabled
    frame.setBackgroundResource(
        if (enabled) DrawableIds.enabledBackground else SharedDrawables.disabledBackground
    )
    frame.editText?.setTextColor(
        frame.getColorCompat(
            if (enabled) ColorIds.enabledTextColor else ColorIds.disabledTextColor
        )
    )
}

fun TextInputView.showErrorIfEnabled(
    errorText: CharSequence
) {
    val textInputLayout = findInputLayout()
    if (textInputLayout.isEnabled) {
        showError(true, errorText)
    }
}
