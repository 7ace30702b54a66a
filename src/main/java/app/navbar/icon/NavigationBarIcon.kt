/*
 * Renders one navigation bar item as a centered column: the item type's icon or a circular profile
 * image, then an optional one-line label. The decoration's type selects sizing, test tags and the
 * drawing branch, and its style type supplies colors and text style; iconData only provides the
 * label. A non-null onClick makes the item a button whose clicks are throttled through the shared
 * ClickThrottleState. The accessibility settings add a description, heading semantics and
 * switch-access hiding.
 */
package app.navbar.icon

import android.os.SystemClock
import accessibility.clearSemanticsAndTag
import accessibility.hiddenForSwitchAccess
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState

@Composable
fun FlameNavigationBarIcon(
    iconData: IconDataSource,
    decoration: IconDecorationSource,
    click: IconClickSource? = null,
    accessibility: IconAccessibility? = null,
    tagPrefix: String? = null,
    theme: FlameTheme = FlameConfigState.config
) {
    // The modifier chain sizes the item first, then adds click handling, then semantics, then
    // switch-access hiding.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .sizeIconModifier(decoration.type, theme)
            .then(
                if (click?.onClick != null) {
                    // No indication is drawn on press, and Role.Button lets accessibility services
                    // announce the item as a button.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        role = Role.Button,
                        onClick = {
                            // Clicks arriving within the throttle interval of the previous one are ignored
                            if (SystemClock.elapsedRealtime() - ClickThrottleState.lastTime >
                                (ClickThrottleState.lastInterval ?: 450L)
                            ) {
                                // For example, with lastTime 1000, now 1300 and no lastInterval,
                                // 300 is not above the 450 ms default, so onClick is skipped.
                                // lastTime is reset on every click, skipped or not, so steady
                                // tapping faster than the interval never gets through.
                                click?.onClick?.invoke()
                            }
                            ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                        }
                    )
                } else {
                    Modifier
                }
            )
            .clearSemanticsAndTag(
                tag = tagPrefix + decoration.type.clickTestTag,
                contentDescription = accessibility?.contentDescription
            ) { applyHeadingSemantics(accessibility, this) }
            .then(
                if (accessibility?.importantForAccessibility == false && click?.onClick == null) {
                    // Applied only when importance is explicitly false and there is no click
                    // handler; a null importance or any handler leaves this modifier off.
                    Modifier.hiddenForSwitchAccess()
                } else {
                    Modifier
                }
            )
    ) {
        val type = decoration.type
        when {
            // A profile item with a custom image is cropped to a circle of the theme's profile
            // size, with a 1 dp border in the style's icon color. Any other profile image falls
            // through to the plain icon.
            type is NavBarItem.Profile && type.image is FlameImage.Custom -> Image(
                painter = (type.image as FlameImage.Custom).image,
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = theme.spacing.profilePadding)
                    .size(theme.spacing.profileSize)
                    .border(BorderStroke(1.dp, decoration.styleType.iconColor(theme.colors)), CircleShape)
                    .tag(tagPrefix + type.iconTestTag)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            type is NavBarItem.Mailbox -> Box {
                NavigationBarIcon(tagPrefix, decoration, theme)
                type.badgeData?.let {

                }
            }

            else -> NavigationBarIcon(tagPrefix, decoration, theme)
        }
        // Read into a local so the null check below can smart-cast it for Text.
        val label = iconData.label
        // Logo items never show a label; any other item needs isLabelVisible and a non-null label.
        if (type !is NavBarItem.Logo && decoration.isLabelVisible && label != null) {
            // Shown on one centered line across the item width, styled from the theme by the style
            // type, and kept out of switch access.
            Text(
                text = label,
                modifier = Modifier.width(theme.spacing.itemWidth)
                    .tag(tagPrefix + type.labelTestTag)
                    .hiddenForSwitchAccess(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = decoration.styleType.textStyle(theme.typography, theme.colors)
            )
        }
    }
}

/**
 * Draws the item type's icon tinted with the style's icon color, without a content description of
 * its own.
 */
@Composable
private fun NavigationBarIcon(
    tagPrefix: String?,
    decoration: IconDecorationSource,
    theme: FlameTheme
) {
    // With a null tagPrefix, Kotlin's String?.plus puts the text null in front of the tag.
    Icon(
        painter = decoration.type.icon.painter(),
        contentDescription = null,
        modifier = Modifier
            .tag(tagPrefix + decoration.type.iconTestTag),
        tint = decoration.styleType.iconColor(theme.colors)
    )
}

/**
 * Marks the node as a heading only when accessibility is given and isHeading is true; otherwise it
 * adds nothing.
 */
private fun applyHeadingSemantics(
    accessibility: IconAccessibility?,
    semanticsPropertyReceiver: SemanticsPropertyReceiver
) {
    if (accessibility != null && accessibility.isHeading) {
        semanticsPropertyReceiver.heading()
    }
}

/**
 * Logo items keep their natural size, and every other type is fixed to the theme's item width and
 * height.
 */
private fun Modifier.sizeIconModifier(
    iconType: NavBarItem,
    theme: FlameTheme
) = when (iconType) {
    is NavBarItem.Logo -> this
    else -> this.width(theme.spacing.itemWidth)
        .height(theme.spacing.itemHeight)
}
