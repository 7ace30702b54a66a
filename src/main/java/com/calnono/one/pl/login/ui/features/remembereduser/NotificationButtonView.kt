/*
 * Draws a 28 dp tappable notification icon whose image switches with isActive. Only when the
 * button is active and text is non-empty does it overlay a red circular badge in the top-end
 * corner showing that text.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.DrawableIds
import resources.StringIds
import app.activity.result.ColorIds
import theme.FontIds
import app.theme2.fontFamilyForResource as fontFamilyResource

@Composable
fun NotificationButtonView(isActive: Boolean, text: String, onClick: () -> Unit) {
    // The clickable sits on the outer 28 dp box, so the whole area, badge included, is one tap
    // target that calls onClick.
    Box(
        modifier = Modifier
            .size(28.dp)
            .clickable { onClick() }
    ) {
        // The 24 dp icon is centered in the 28 dp box, which leaves a 2 dp margin on each side.
        Image(
            painterResource(id = if (isActive) DrawableIds.notificationsActive else DrawableIds.notificationsInactive),
            contentDescription = stringResource(id = StringIds.notificationsDescription),
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center)
        )
        // Both conditions must hold. For example, isActive=false with text "5" shows no badge, and
        // isActive=true with text "" shows only the active icon.
        if (isActive && text.isNotEmpty()) {
            // The badge is a fixed 14 dp circle that does not grow with the text. Background is
            // applied before padding, so the red fills the full 14 dp and the 8 sp bold text sits
            // 1 dp inside it.
            Text(
                text = text,
                modifier = Modifier
                    .size(14.dp)
                    .align(Alignment.TopEnd)
                    .background(color = colorResource(ColorIds.red), shape = CircleShape)
                    .padding(1.dp),
                style = TextStyle(
                    color = colorResource(ColorIds.white),
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamilyResource(FontIds.badgeFont),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
