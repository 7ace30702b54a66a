/*
 * Draws an alert as a Row holding an icon slot, chosen from type and iconRelativeUrl, and a Column
 * of title, text, extra-info lines and link, each shown only when present. All sizes except an
 * extra-info entry's own size pass through the local textSize helper, which applies
 * sizeTextScaling and undoes the system font scale when fontScaling is false. Every test tag is
 * built from one suffix. Image sources become Compose painters through painterOf, which is used
 * for the plain icon and as the remote image's placeholder and error image.
 */
package com.calnono.one.components.view.info

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.summary3.SummaryDetailExtraInfo
import app.ui.image.ImageSource
import coil.compose.AsyncImage

/**
 * The alert box that OneAlertView draws: an optional icon beside the title, the text, the extra-info lines
 * and a link. SIMPLE alerts show no icon, DEFAULT_ICON the type's own icon, CUSTOM_ICON the given icon, or the
 * image at iconRelativeUrl when one is set. sizeTextScaling, when above zero, is the text size in sp; with
 * fontScaling off the sizes do not follow the system font scale. Every test tag ends with suffixIdTag.
 */
@Composable
fun OneAlertViewCompose(
    title: CharSequence?,
    text: CharSequence?,
    linkText: CharSequence?,
    icon: ImageSource,
    iconRelativeUrl: CharSequence?,
    iconSize: IconSize,
    type: OneAlertType,
    fontScaling: Boolean,
    colorBackground: Int,
    extraInfo: List<SummaryDetailExtraInfo>,
    sizeTextScaling: Float,
    suffixIdTag: CharSequence?,
    linkAction: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // A null suffix gives tags ending in _Generic, for example OneAlertView_title_Generic.
    val idTag = suffixIdTag?.toString() ?: "Generic"
    // Read once here; textSize divides by its fontScale.
    val density = androidx.compose.ui.platform.LocalDensity.current
    // Without font scaling a size in sp is divided by the font scale, so it stays the same on screen.
    fun textSize(base: Float): TextUnit {
        // For example, sizeTextScaling 0 keeps the base, while 18 replaces every base passed in,
        // so the title and the text both become 18.
        val value = if (sizeTextScaling > 0f) sizeTextScaling else base
        // For example, base 14 with fontScaling off and a font scale of 1.5 gives 14 / 1.5 ≈
        // 9.33sp, which the system scales back to 14.
        return if (fontScaling) value.sp else (value / density.fontScale).sp
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(colorBackground), RoundedCornerShape(8.dp))
            .padding(16.dp)
            .tag("OneAlertView_$idTag")
    ) {
        // An iconSize of zero or less leaves the image at its intrinsic size.
        val iconModifier = Modifier
            .let { if (iconSize.size > 0f) it.size(iconSize.size.dp) else it }
            .tag("OneAlertView_icon_$idTag")
        // The branches are tried in order. SIMPLE never shows an icon, even when a URL is set.
        // DEFAULT_ICON without its own icon falls through to the URL or the given icon. Any other
        // type uses the URL when one is set, and the given icon otherwise.
        when {
            type == OneAlertType.SIMPLE -> Unit
            type == OneAlertType.DEFAULT_ICON && type.icon != null ->
                Image(painterResource(type.icon), contentDescription = null, modifier = iconModifier)
            // The given icon stands in while the remote image loads and when loading fails.
            iconRelativeUrl != null ->
                AsyncImage(
                    model = iconRelativeUrl.toString(),
                    contentDescription = null,
                    placeholder = painterOf(icon),
                    error = painterOf(icon),
                    modifier = iconModifier
                )
            else -> Image(painterOf(icon), contentDescription = null, modifier = iconModifier)
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            title?.let {
                Text(
                    text = it.toString(),
                    fontSize = textSize(16f),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.tag("OneAlertView_title_$idTag")
                )
            }
            text?.let {
                Text(
                    text = it.toString(),
                    fontSize = textSize(14f),
                    modifier = Modifier.tag("OneAlertView_text_$idTag")
                )
            }
            // An entry without a title draws nothing but still uses up its index, so tags keep the
            // list position: the third entry is tagged extraInfo2 even when the second is skipped.
            extraInfo.forEachIndexed { index, info ->
                info.title?.let {
                    // An entry's own fontScaling is used directly as sp, bypassing sizeTextScaling
                    // and the font-scale correction; only a null falls back to textSize(14f).
                    Text(
                        text = it.toString(),
                        fontSize = info.fontScaling?.let { size -> size.sp } ?: textSize(14f),
                        modifier = Modifier.tag(
                            tag = info.tag?.toString() ?: "OneAlertView_extraInfo${index}_$idTag",
                            contentDescription = info.accessibilityTitle?.toString()
                        )
                    )
                }
            }
            // Clicks are enabled only when linkAction is set; without one the link still shows in
            // the primary colour but ignores taps.
            linkText?.let {
                Text(
                    text = it.toString(),
                    fontSize = textSize(14f),
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colors.primary,
                    modifier = Modifier
                        .clickable(enabled = linkAction != null) { linkAction?.invoke() }
                        .tag("OneAlertView_link_$idTag")
                )
            }
        }
    }
}

/**
 * Chooses the painter for each ImageSource kind; a drawable is converted to a bitmap every time
 * this runs.
 */
@Composable
private fun painterOf(image: ImageSource): Painter = when (image) {
    is ImageSource.Resource -> painterResource(image.id)
    is ImageSource.Vector -> rememberVectorPainter(image.image)
    is ImageSource.DrawableImage -> BitmapPainter(image.image.toBitmap().asImageBitmap())
}
