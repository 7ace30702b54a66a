/*
 * Draws a circular avatar: a photo when the data has one, otherwise the initials of its text, on a
 * background picked from progress, enabled state and a per-text color cache. The modifier chain
 * adds accessibility hiding, size, test tag and background, then either an image role or a
 * throttled click handler, all merged into one semantics node. Inside the Box, the content, a 1dp
 * border and an optional progress ring paint in that order, each over the last.
 */
package avatar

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import accessibility.tag as accessibleTestTag
import accessibility.hiddenForTalkBack
import accessibility.tag as textTestTag
import accessibility.initials
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState as FlameThemeConfig
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.image.ProfileAvatarContactColors

@Composable
internal fun FlameAvatar(
    data: AvatarDataSource,
    modifier: Modifier = Modifier,
    accessibility: AvatarAccessibility = buildAvatarAccessibility { },
    decoration: AvatarDecorationSource = buildAvatarDecoration { },
    interaction: AvatarInteractionSource = buildAvatarInteraction { },
    testTag: String = "avatar",
    theme: FlameTheme = FlameThemeConfig.getConfig(),
) {
    // Progress styling applies when a progress value is set and also when the side-bar flag asks
    // for it without a ring.
    val hasProgress = decoration.progressBar != null || decoration.isSideBarNoProgress
    val onClick = interaction.onClick
    val sizedModifier =
        modifier.then(
            if (!accessibility.importantForAccessibility) {
                Modifier.hiddenForTalkBack()
            } else {
                Modifier
            },
        )
            .size(decoration.size.size)
    // Falls back to the avatar text; the value is used only for the test tag below, because the
    // letter node is hidden.
    val contentDescription = accessibility.contentDescription ?: data.text.toString()
    val backgroundModifier =
        sizedModifier
            .accessibleTestTag(
                testTag,
                if (!accessibility.importantForAccessibility) null else contentDescription,
            )
            .background(
                color =
                    if (hasProgress) {
                        // Progress is checked first, so a progress avatar keeps the surface
                        // background even when disabled.
                        theme.color().surface()
                    } else if (!decoration.enabled) {
                        theme.color().disabled
                    } else {
                        AvatarColorCache.colorFor(data.text)
                    },
                shape = CircleShape,
            )
    // Without a handler the avatar is an image; with one it becomes a button with no ripple that
    // is disabled along with the avatar, and its clicks go through ThrottledAction with the
    // interaction's debounce time.
    val clickModifier =
        if (onClick == null) {
            Modifier.semantics { role = Role.Image }
        } else {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = decoration.enabled,
                onClickLabel = accessibility.onClickContentDescription,
                role = Role.Button,
                onClick = ThrottledAction(interaction.customDebounceTimeMs, onClick),
            )
        }

    // Merging descendants folds the children's semantics into this node, so the avatar is read as
    // one element.
    Box(
        modifier =
            backgroundModifier
                .then(clickModifier)
                .semantics(mergeDescendants = true) { },
        contentAlignment = Alignment.Companion.Center,
    ) {
        // A photo wins over initials; the 1dp padding matches the 1dp border painted over it, so
        // the photo's edge sits under that ring.
        data.image?.let { image ->
            Image(
                painter = image.painter(),
                contentDescription = null,
                modifier =
                    Modifier
                        .matchParentSize()
                        .padding(1.dp)
                        .accessibleTestTag(testTag + "_photo")
                        .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } ?: run {
            // When initials() returns null the text is empty, leaving only the colored circle.
            Text(
                text = data.text.toString().initials() ?: "",
                modifier =
                    Modifier
                        .padding(bottom = theme.spacing().avatarLetterBottom())
                        .textTestTag(testTag + "_letter")
                        .hiddenForTalkBack(),
                color =
                    if (hasProgress) {
                        // Text color follows the background: primary on the progress surface,
                        // textPrimary on the light brown cache color while enabled, and surface on
                        // every other fill, including the disabled one.
                        theme.color().primary()
                    } else if (
                        AvatarColorCache.colorFor(data.text) == ProfileAvatarContactColors.LightBrown.color &&
                        decoration.enabled
                    ) {
                        theme.color().textPrimary()
                    } else {
                        theme.color().surface()
                    },
                style = decoration.size.textStyle.invoke(theme),
            )
        }

        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .border(
                        border =
                            BorderStroke(
                                width = 1.dp,
                                color =
                                    if (decoration.isSideBarNoProgress) {
                                        // The side-bar flag wins for the border; the light brown
                                        // check here does not look at progress or enabled state.
                                        theme.color().accentColor
                                    } else if (
                                        AvatarColorCache.colorFor(data.text) == ProfileAvatarContactColors.LightBrown.color
                                    ) {
                                        theme.color().grey
                                    } else {
                                        theme.color().surface()
                                    },
                            ),
                        shape = CircleShape,
                    ),
        )

        // Ring widths scale with the avatar: at Large (48dp) the track is 4.8dp and the inner ring
        // 0.8dp, and the arc is the size minus the theme border width, divided by ten.
        decoration.progressBar?.let { progress ->
            val progressColors = FlameThemeConfig.getConfig().color()
            val borders = FlameThemeConfig.getConfig().borderRadius
            val trackWidth = decoration.size.size / 10
            val innerRingWidth = decoration.size.size / 60
            val arcWidth = (decoration.size.size - borders.borderWidth()) / 10
            // progress is a percentage of the full circle
            val sweepAngle = progress.dp * 360 / 100
            Box(
                modifier =
                    Modifier
                        .size(decoration.size.size)
                        .accessibleTestTag(testTag + "_progressBar"),
                contentAlignment = Alignment.Companion.Center,
            ) {
                // Both circles use radius size / 2, so each stroke is centered on the avatar edge
                // and half its width lies outside the Canvas; the inner ring paints over the
                // track.
                Canvas(modifier = Modifier.size(decoration.size.size)) {
                    drawCircle(
                        color = progressColors.surface(),
                        radius = decoration.size.size.toPx() / 2,
                        style = Stroke(width = trackWidth.toPx(), cap = StrokeCap.Round),
                    )
                    drawCircle(
                        color = progressColors.divider,
                        radius = decoration.size.size.toPx() / 2,
                        style = Stroke(width = innerRingWidth.toPx(), cap = StrokeCap.Round),
                    )
                    // A start of -90 degrees is twelve o'clock and a positive sweep runs
                    // clockwise, so 90 degrees ends at three o'clock.
                    drawArc(
                        color = progressColors.primary(),
                        startAngle = -90f,
                        sweepAngle = sweepAngle.value,
                        useCenter = false,
                        style = Stroke(width = arcWidth.toPx(), cap = StrokeCap.Round),
                    )
                }
            }
        }
    }
}
