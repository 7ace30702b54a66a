/*
 * Draws one circular icon button whose icon is loaded from an absolute image URL, inset from its
 * container's edges. The caller's modifier gets uneven outer padding, then a drop shadow, then a
 * circular clip. The MEDIUM icon button sits inside that box with its own shadow turned off, so
 * only the outer shadow shows.
 */
package com.calnono.one.ui.compose.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.IconActionButton
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import accessibility.dropShadow
import app.ui.wrapper.FlameImage
import theme.ThemeColors

@Composable
fun FloatingButton(
    modifier: Modifier = Modifier,
    image: String,
    contentDescription: String? = null,
    onClick: () -> Unit

) {
    val size = ButtonSize.MEDIUM.buttonSize
    val marginEnd = 6.dp
    val marginBottom = 6.dp
    val marginTop = 6.dp
    val marginStart = 6.dp
    // These are added to the 6dp margins below, so the button ends up 22dp from the end edge and
    // 46dp from the bottom.
    val right = 16.dp
    val bottom = 40.dp

    val customButtonColors = ButtonColors.CustomButtonColors(
        customBackgroundColor = Color.h(),
        customIconColor = Color.e(),
        customPressedBackgroundColor = Color.h(),
        customPressedIconColor = Color.e(),
        customBorderColor = Color.f()
    )

    // If this yields null, the icon falls back to a flat colour painter, so the button is never
    // left without content.
    val painter = ImageLoader.painterFromUrl(
        url = image,
        imageResType = ImageManager.ResType.URL_ABSOLUTE
    )

    // Padding comes first, so the shadow and the clip apply inside the margins; the shadow radius
    // reuses the end margin as the float 6.
    val boxModifier = modifier.padding(
        start = marginStart,
        end = right + marginEnd,
        top = marginTop,
        bottom = bottom + marginBottom
    ).dropShadow(
        radius = marginEnd.value,
        color = ThemeColors.shadowColor,
        cornerSize = size,
        enabled = true
    ).clip(CircleShape)
    Box(contentAlignment = Alignment.o(), modifier = boxModifier) {
        IconActionButton(
            colors = customButtonColors,
            size = ButtonSize.MEDIUM,
            icon = painter ?: FlameImage.Custom(ColorPainter(Color.h())),
            onClick = onClick,
            contentDescription = contentDescription,
            showShadow = false
        )
    }
}
