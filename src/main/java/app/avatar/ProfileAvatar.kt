/*
 * Draws a round profile avatar in Compose: a picture or, failing that, text initials, on a filled
 * circle with an outline ring, an optional shadow, an optional outer band and an optional progress
 * ring. ProfileAvatar builds one Modifier chain step by step, each step wrapping the one before,
 * so the order of size, shadow, tag, outer band, background, click or image semantics and merged
 * semantics matters. Inside the Box, later children draw on top: first the image or text, then the
 * border overlay, then the progress canvas. Most colors come from the theme parameter, but the
 * progress ring reads FlameConfigState.config directly.
 */
package app.avatar

import accessibility.hiddenForSwitchAccess
import accessibility.tag as resourceTag
import accessibility.shadow
import accessibility.tag
import accessibility.toPlainString
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import theme.FlameTheme

@Composable
internal fun ProfileAvatar(
    modifier: Modifier = Modifier,
    avatarSize: ProfileAvatarSize = ProfileAvatarSize.Medium,
    size: Dp = avatarSize.size,
    background: Color? = null,
    textStyle: TextStyle = avatarSize.textStyle(),
    textColor: Color? = null,
    contentProportionValue: Int? = null,
    border: ProfileAvatarBorder = ProfileAvatarBorder.WhiteBorder,
    theme: FlameTheme = FlameConfigState.config,
    roundBorder: BorderStroke? = null,
    shadowBorder: BorderStroke? = null,
    enableShadow: Boolean? = null,
    useColorByInitials: Boolean = true,
    customBackground: Color? = null,
    image: FlameImage? = null,
    imageTint: Color? = null,
    initials: CharSequence,
    throttleTime: Long = 450L,
    isAccessible: Boolean = true,
    accessibilityDescription: String? = null,
    onClick: (() -> Unit)? = null,
    onClickActionLabel: String? = null,
    resourceId: String = "profileAvatar",
) {
    // When isAccessible is false the avatar is hidden from switch access; otherwise the empty
    // Modifier leaves the chain unchanged.
    val a11yWrapper = if (isAccessible) {
        Modifier
    } else {
        Modifier.hiddenForSwitchAccess()
    }
    // Every later step builds on this chain, so the caller's modifier and the fixed size wrap all
    // of the avatar's drawing.
    val contentSizeModifier = modifier.then(a11yWrapper).size(size)

    // A non-null enableShadow overrides the border's own shadow flag; null falls back to
    // border.shadow.
    val finalShadowedBorder = enableShadow ?: border.shadow
    val sizeAndShadowModifier = contentSizeModifier.shadow(
        elevation = theme.elevation.standard,
        borderRadius = size,
        isElevationEnabled = finalShadowedBorder,
    )

    val modifierWithId = sizeAndShadowModifier.tag(
        tag = resourceId,
        contentDescription = accessibilityDescription,
    )

    // The band's brush fills a full circle, and padding by its width insets everything after it.
    // For example, a 2.dp band on a 48.dp avatar leaves 44.dp for the background.
    val modifierWithClip = when (shadowBorder) {
        null -> modifierWithId
        else -> modifierWithId.then(
            Modifier
                .background(brush = shadowBorder.brush, shape = CircleShape)
                .padding(shadowBorder.width),
        )
    }

    // Only one pair applies. With useColorByInitials, background is used, else a color chosen from
    // the initials. Without it, customBackground is used, else the theme's avatar background.
    val backgroundModifier = modifierWithClip.background(
        color = if (useColorByInitials) {
            background ?: ContactColorCycler.colorFor(initials)
        } else {
            customBackground ?: theme.color.avatarBackground
        },
        shape = CircleShape,
    )

    // With no onClick the node is announced as an image. A click has no ripple, works only while
    // useColorByInitials is true, and goes through ThrottledAction with throttleTime, 450 ms by
    // default.
    val clickModifier = when (onClick) {
        null -> Modifier.semantics { role = Role.Image }

        else -> Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = useColorByInitials,
            onClickLabel = onClickActionLabel,
            role = Role.Button,
            onClick = ThrottledAction(throttleTime, onClick),
        )
    }

    // Merging descendants exposes the avatar and its text as one accessibility node.
    val modifierI11n = backgroundModifier.then(clickModifier).semantics(mergeDescendants = true) {}

    Box(
        modifier = modifierI11n,
    ) {
        if (image != null) {
            // The image is inset by the same stroke width the overlay ring uses, then clipped to a
            // circle, so the ring frames the picture rather than covering it.
            val imageWithPaddingModiffier = Modifier
                .fillMaxSize()
                .padding(roundBorder?.width ?: border.borderFactory(theme.color).width)
                .tag(tag = "${resourceId}_image")
                .clip(CircleShape)
                .wrapContentSize()

            // No description here, because the outer node carries accessibilityDescription through
            // tag.
            Image(
                painter = image.painter(),
                contentDescription = null,
                modifier = imageWithPaddingModiffier,
                contentScale = ContentScale.Crop,
                colorFilter = imageTint?.let { ColorFilter.tint(it) },
            )
        } else {
            // When a description is given, the letters are hidden from switch access, so the
            // description and not the raw initials is what that service meets.
            val baseModifier = if (accessibilityDescription != null) {
                val modifierWithId = Modifier.resourceTag("${resourceId}_letters")
                modifierWithId.hiddenForSwitchAccess()
            } else {
                Modifier.tag(tag = "${resourceId}_letters")
            }

            // A null result from toPlainString shows as empty text.
            Text(
                text = initials.toPlainString() ?: "",
                modifier = Modifier.then(baseModifier),
                color = textColor ?: theme.color.avatarContent,
                style = textStyle,
            )
        }

        // Same choice as the image inset above, so the inset and the ring stay matched.
        val stroke = roundBorder ?: border.borderFactory(theme.color)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.1.dp)
                .border(stroke, CircleShape),
        )

        // The value is treated as a percentage of a full turn; this ring is drawn last, above the
        // image or text.
        if (contentProportionValue != null) {
            val intValue = contentProportionValue

            val colors = FlameConfigState.config.color
            val borderRadius = FlameConfigState.config.borderRadius
            // The ring follows avatarSize.size, not the size parameter. For 60.dp: ringWidth 6.dp
            // and distance 1.dp.
            val ringWidth = avatarSize.size / 10f
            val distance = avatarSize.size / 60f
            val padding = (avatarSize.size - borderRadius.sizeBorderRadius02) / 10f
            // Percentage of the full circle covered by the progress arc
            val arcSize = 360 * intValue.toFloat() / 100f
            Box(modifier = Modifier.size(avatarSize.size)) {
                Canvas(modifier = Modifier.size(avatarSize.size)) {
                    // The radius is half the size, so each stroke is centred on the canvas edge
                    // and half its width falls outside the bounds.
                    drawCircle(
                        colors.avatarContent,
                        radius = avatarSize.size.toPx() / 2f,
                        style = Stroke(
                            width = ringWidth.toPx(),
                            cap = StrokeCap.Round,
                        ),
                    )
                    drawCircle(
                        colors.progressTrack,
                        radius = avatarSize.size.toPx() / 2f,
                        style = Stroke(
                            width = distance.toPx(),
                            cap = StrokeCap.Round,
                        ),
                    )

                    // The inner track is drawn for initials only. Its radius of size/1.8 is
                    // 33.3.dp at 60.dp, just past the 30.dp outer circle.
                    if (image == null) {
                        drawCircle(
                            colors.progressInnerTrack,
                            radius = avatarSize.size.toPx() / 1.8f,
                            style = Stroke(
                                width = distance.toPx(),
                                cap = StrokeCap.Round,
                            ),
                        )
                    }

                    // The arc starts at the top (-90°) and sweeps clockwise over the oval that
                    // fills the canvas; 50 gives 180°.
                    drawArc(
                        colors.progressIndicator,
                        startAngle = -90f,
                        sweepAngle = arcSize,
                        useCenter = false,
                        style = Stroke(
                            width = padding.toPx(),
                            cap = StrokeCap.Round,
                        ),
                    )
                }
            }
        }
    }
}
