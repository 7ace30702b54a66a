/*
 * Holds the content of a verification bottom sheet as one immutable model typed as
 * TextFieldModalContent: an optional composable header, an icon with colour and size, a title, two
 * rich-text descriptions and a button layout. The layout is one of three sealed variants, so a
 * when over it can be exhaustive. All fields default to null except fontScaling, which defaults to
 * true.
 */
package com.calnono.flame.components.view.bottomsheet.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import app.bottomsheet2.TextFieldModalContent
import app.ui.wrapper.FlameImage

data class VerificationModel(
    val composableHeader: (@Composable () -> Unit)? = null,
    val icon: FlameImage? = null,
    val iconColor: Color? = null,
    val iconWidth: Dp? = null,
    val iconHeight: Dp? = null,
    val title: String? = null,
    val description: AnnotatedString? = null,
    val subDescription: AnnotatedString? = null,
    val buttons: ButtonsLayout? = null,
    val fontScaling: Boolean = true,
): TextFieldModalContent {

    sealed interface ButtonsLayout {

        data class HorizontalButtons(
            val buttonPrimary: ButtonInfo? = null,
            val buttonSecondary: ButtonInfo? = null,
        ): ButtonsLayout

        data class HorizontalInvertedButtons(
            val buttonPrimary: ButtonInfo? = null,
            val buttonSecondary: ButtonInfo? = null,
        ): ButtonsLayout

        /**
         * Besides the third button, only this variant carries a checkbox config and a width mode,
         * which defaults to IntrinsicSize.
         */
        data class VerticalButtons(
            val buttonPrimary: ButtonInfo? = null,
            val buttonSecondary: ButtonInfo? = null,
            val buttonTertiary: ButtonInfo? = null,
            val checkBox: CheckBoxConfig? = null,
            val verticalButtonsWidth: VerticalButtonsWidth = VerticalButtonsWidth.IntrinsicSize
        ): ButtonsLayout {
            class CheckBoxConfig
        }
    }

    enum class VerticalButtonsWidth {
        IntrinsicSize,
        MaxWidth
    }

    /**
     * This is not a data class, so layouts that hold buttons compare them by identity;
     * contentDescription defaults to the title text.
     */
    class ButtonInfo(
        val title: String,
        val contentDescription: String = title,
        val isEnableDismissOnClick: Boolean = true,
    )

}
