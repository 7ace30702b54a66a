/*
 * Holds two composable list-item bodies that are created once, when the object is initialized.
 * Lazy lists can therefore pass the same lambda instances to item() on every composition.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.OvalButtonColors
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

internal object OneButtonOvalSamplesSingletons {

    /**
     * Each lambda emits a label followed by its sample. This one shows a secondary-colored button
     * that is turned off, to display the disabled look.
     */
    val disabledLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Disabled",
            style = OneTextStyle.labelStyle()
        )
        OneButtonOvalSample(
            style = OvalButtonColors.SecondaryButtonColors,
            isEnabled = false
        )
    }

    /**
     * Tertiary colors combined with a 2 dp theme border, passed as customBackground.
     */
    val borderLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Border",
            style = OneTextStyle.labelStyle()
        )
        OneButtonOvalSample(
            style = OvalButtonColors.TertiaryButtonColors,
            customBackground = BorderStroke(2.dp, AppColorPalette.borderColor)
        )
    }
}
