/*
 * Describes one error dialog option: its type, icon, title and optional description.
 */
package app.error.dialog

import androidx.annotation.DrawableRes
import app.strings.LocalizedText
import com.calnono.one.error.ui.feature.dialog.view.adapter.ErrorOptionType

data class ErrorDialogItem(
    val errorOptionType: ErrorOptionType,
    @DrawableRes val optionIcon: Int,
    val title: LocalizedText,
    val description: LocalizedText?
)
