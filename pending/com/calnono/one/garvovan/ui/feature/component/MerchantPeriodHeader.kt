/*
 * Draws a full-width header that shows a period label. An elevated Surface wraps a colored Box,
 * and the Box holds a single tagged Text. The caller supplies the label and the shadow depth, and
 * may override the text style, which otherwise comes from AppTypography.
 */
package com.calnono.one.garvovan.ui.feature.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.AppColorPalette
import accessibility.tag
import accessibility.toAnnotatedString
import tags.MerchantPeriodHeaderTag
import typography.AppTypography

@Composable
fun MerchantPeriodHeader(
    period: CharSequence,
    elevation: Int,
    textStyle: TextStyle = AppTypography.getTextPrimaryRegular20Compact(),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The elevation Int is read as dp, so 4 gives a 4.dp shadow, and the Surface color sits
        // beneath the Box's own background.
        Surface(color = Color(0x59444444), elevation = elevation.dp) {
            // The header's space around the label comes from 20.dp of bottom padding here plus the
            // Text's 16.dp top and start padding.
            Box(
                modifier =
                    Modifier
                        .background(AppColorPalette.color06)
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The CharSequence is converted with toAnnotatedString, and the modifier applies a
                // tag built from MerchantPeriodHeaderTag with a null second argument.
                Text(
                    period.toAnnotatedString(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp)
                        .tag(MerchantPeriodHeaderTag().tag.toString(), null),
                    style = textStyle,
                )
            }
        }
    }
}
