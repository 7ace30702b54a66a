/*
 * Draws a tappable card row with a tinted icon box and a text label, styled from ThemeConfig. The
 * outer Column carries the shadow, background, border and click handler. Inside it, a Row places
 * the icon box, a fixed gap and the text, all vertically centred. Callers supply the icon
 * resource, text and click action, and may override the icon colours, the extra icon spacing and
 * the outer padding.
 */
package ui.cardproduct

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.ThemeConfig
import modifiers.cardShadow

@Composable
fun CardProductOption(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    iconRes: Int,
    text: String,
    backgroundColor: Color = ThemeConfig.config().colors().iconBackground(),
    spacing: Dp = 32.dp,
    iconTint: Color = ThemeConfig.config().colors().iconTint(),
    padding: PaddingValues = PaddingValues(0.dp),
) {
    // The icon box grows with the extra spacing on top of the theme's base size
    val iconSize = ThemeConfig.config().dimensions().iconBoxSize() + spacing
    // Modifier order matters here: padding comes first, so the outer padding sits outside the
    // shadow, background, border and click area, and clickable comes last, so taps register only
    // on the padded card itself.
    Column(
        modifier
            .fillMaxWidth()
            .padding(padding)
            .cardShadow(
                ThemeConfig.config().shadows().card(),
                ThemeConfig.config().corners().card(),
            )
            .background(
                color = ThemeConfig.config().colors().cardBackground(),
                shape = RoundedCornerShape(ThemeConfig.config().corners().card()),
            )
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = ThemeConfig.config().colors().cardBorder(),
                ),
                shape = RoundedCornerShape(ThemeConfig.config().corners().card()),
            )
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier.padding(ThemeConfig.config().dimensions().space4x()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The box is square at iconSize; for example, a theme iconBoxSize of 24.dp with the
            // default spacing of 32.dp gives a 56.dp box.
            Box(
                modifier = Modifier
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(ThemeConfig.config().corners().iconBox()),
                    )
                    .size(iconSize),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is inset by space3x inside the box, and its null contentDescription
                // leaves the label as the only text for accessibility.
                Icon(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.padding(ThemeConfig.config().dimensions().space3x()),
                    tint = iconTint,
                )
            }
            // The gap between the icon box and the label reuses the same space4x value as the
            // row's inner padding.
            Spacer(modifier = Modifier.width(ThemeConfig.config().dimensions().space4x()))
            Text(text = text, style = ThemeConfig.config().typography().defaultStyle()(true))
        }
    }
}
