/*
 * Supplies the authority form's title as a ColumnScope content lambda that forwards its receiver
 * to CylaRelFormTitle.Content. That function draws a single Text from a string resource, a palette
 * color and a font size derived from 14dp through the current density.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import resources.ResourceIds
import app.theme2.AppColorPalette
import app.theme2.FontFamilies

object CylaRelFormComposables {

    /**
     * `this` inside the lambda is the receiving ColumnScope, which is passed explicitly to
     * Content.
     */
    val formTitleComposable: @Composable ColumnScope.() -> Unit = {
        CylaRelFormTitle.Content(this)
    }

    object CylaRelFormTitle {
        @Composable
        fun Content(columnScope: ColumnScope) = with(columnScope) {
            Text(
                text = stringResource(id = ResourceIds.cylaRelFormTitle),
                color = AppColorPalette.color06,
                fontSize = LocalDensity.current.run {
                    // Dp.toSp divides by the font scale, so the text keeps a fixed 14dp size
                    // regardless of user font settings; at font scale 2.0, for example, this
                    // yields 7.sp, which renders at 14dp.
                    14.dp.toSp()
                },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.boldFontFamily
            )
        }
    }
}
