/*
 * Draws a flat, rounded info panel with a tinted icon pinned near its top-left corner and a text
 * block beside it that takes the remaining width and wraps.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.activity.result.DrawableIds
import app.theme2.AppColorPalette
import app.theme2.FontFamilies

@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    text: String
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppColorPalette.infoBackground,
        elevation = 0.dp
    ) {
        ConstraintLayout(
            Modifier.fillMaxWidth()
        ) {
            // These references let the text anchor its start edge to the icon's end edge.
            val (icon, infoText) = createRefs()
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = DrawableIds.icon),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        start.linkTo(parent.start, margin = 14.dp)
                        top.linkTo(parent.top, margin = 14.dp)
                    }
                    .size(24.dp),
                colorFilter = ColorFilter.tint(color = AppColorPalette.infoIcon)
            )
            Text(
                modifier = Modifier
                    .constrainAs(infoText) {
                        // The width spans from the icon's end plus 16dp to the parent's end minus
                        // 22dp, so long text wraps inside that span instead of overflowing.
                        width = Dimension.fillToConstraints
                        start.linkTo(icon.end, margin = 16.dp)
                        // The text's top margin is 12dp against the icon's 14dp, so the text
                        // starts 2dp higher.
                        top.linkTo(parent.top, margin = 12.dp)
                        end.linkTo(parent.end, margin = 22.dp)
                        // Only the text is tied to the parent's bottom, so the card's height
                        // follows the text's height plus its 12dp and 14dp margins.
                        bottom.linkTo(parent.bottom, margin = 14.dp)
                    },
                text = text,
                color = AppColorPalette.infoContent,
                fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                lineHeight = with(LocalDensity.current) { 20.dp.toSp() },
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamilies.boldFontFamily
            )
        }
    }
}
