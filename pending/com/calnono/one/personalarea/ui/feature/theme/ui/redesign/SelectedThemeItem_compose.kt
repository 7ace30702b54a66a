/*
 * Renders one wallpaper theme card: an image sized to its own aspect ratio, framed more heavily
 * when selected, with a white check icon overlapping its bottom-end corner only in the selected
 * state. The column merges child semantics so the card is read as a single accessibility node.
 */
package com.calnono.one.personalarea.ui.feature.theme.ui.redesign

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import accessibility.tag
import com.calnono.one.ui.compose.list.WallpaperItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import resources.Drawables

@Composable
fun SelectedThemeItem(
    theme: FlameTheme,
    itemWallpaperSelected: WallpaperItem,
    isSelected: Boolean
) {
    val iconSize = 46.dp
    // Half the icon size (23dp) serves as the icon's inset from the image's bottom and end edges
    // and as the column's bottom padding, which reserves room for the 23dp of icon that hangs
    // below the image.
    val iconMargin = iconSize / 2
    val strokeWidth = 2.dp

    Column(
        Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .padding(bottom = iconMargin),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selected cards get a 2dp primary-coloured border, 2dp corner radius and a 2dp shadow.
        // Unselected cards get a 1dp secondary-coloured border with 1dp corners.
        val modifier = if (isSelected) {
            Modifier
                .clip(RoundedCornerShape(strokeWidth))
                .border(strokeWidth, theme.color.primary)
                .shadow(strokeWidth, ambientColor = Color.Black)
        } else {
            Modifier
                .clip(RoundedCornerShape(1.dp))
                .border(1.dp, theme.color.secondary)
        }

        ConstraintLayout {
            val (backgroundImage, selectedIcon) = createRefs()
            // Guidelines that place the check icon half outside the image corner
            val iconTopGuideline = createGuidelineFromBottom(iconMargin)
            val iconStartGuideline = createGuidelineFromEnd(iconMargin)

            // The image's height follows its width through the drawable's intrinsic ratio: a
            // 1080x1920 drawable gives 0.5625.
            val textPainter = painterResource(itemWallpaperSelected.image)
            Image(
                painter = textPainter,
                contentDescription = itemWallpaperSelected.text?.let { StringLoader.getString(it).toString() },
                modifier = modifier
                    .aspectRatio(textPainter.intrinsicSize.width / textPainter.intrinsicSize.height)
                    .tag("onboardingCarouselSelectPhotoTheme")
                    .constrainAs(backgroundImage) {
                        // Linking all four sides to the parent centres the image.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )

            if (isSelected) {
                Icon(
                    painter = painterResource(Drawables.checkIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .tag("oneIcnCheck")
                        .size(iconSize)
                        .constrainAs(selectedIcon) {
                            // The icon's top-start sits where both guidelines meet, so the 46dp
                            // icon straddles the corner, half inside the image and half outside.
                            top.linkTo(iconTopGuideline)
                            start.linkTo(iconStartGuideline)
                        },
                    tint = Color.White
                )
            }
        }
    }
}
