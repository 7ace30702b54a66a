package app.components.icon

import accessibility.hiddenForSwitchAccess
import accessibility.tag
import accessibility.LocalTalkBackEnabled as talkBackLocal
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInternalDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputStyle
import theme.FlameTheme

@Composable
internal fun FlameIcon(
    accessibility: IconAccessibility,
    data: IconData,
    decoration: TextInputInternalDecoration,
    interaction: IconInteraction,
    tagPrefix: String,
    theme: FlameTheme,
) {
    //recompose when talkBack is active
    val touchExplorationEnabled = talkBackLocal.current
    // without an explicit test tag the icon is tagged with the "_icon" suffix
    val taggedModifier = Modifier
        .size(theme.spacing.iconSize)
        .tag(tagPrefix + (data.testTag ?: "_icon"))
    // Without onClick, no clickable modifier is added, so the icon gets no click semantics.
    val clickModifier = if (interaction.onClick == null) {
        Modifier
    } else {
        // Clicks are enabled unless the field is disabled or read-only. indication = null shows no
        // press feedback.
        Modifier.clickable(
            enabled = decoration.internalType.isNeitherFocusedNorHovered(),
            role = Role.Button,
            onClick = {
                // ignore clicks that come too soon after the previous one
                val elapsed = SystemClock.elapsedRealtime() - ClickThrottleState.lastTime
                if (elapsed > (ClickThrottleState.lastInterval ?: 450L)) {
                    // lastTime is updated even for ignored clicks, so rapid taps stay
                    // suppressed. With a 450 ms interval, taps at 0, 300 and 600 ms run only the
                    // first, since each gap is 300 ms.
                    interaction.onClick?.invoke()
                }
                ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
            },
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        )
    }
    // The test tag and size apply whether or not the icon is clickable.
    val interactiveModifier = taggedModifier.then(clickModifier)
    // the icon is only focusable when it has a description and talkBack is on
    val focusModifier = Modifier.focusable().takeIf {
        // Null when there is no description or talkBack is off.
        !accessibility.contentDescription.isNullOrEmpty() && touchExplorationEnabled
    }
    // When not focusable, the icon is hidden from switch access instead.
    val iconModifier = interactiveModifier.then(focusModifier ?: Modifier.hiddenForSwitchAccess())
    val icon = selectIconData(data, decoration).painter
    val iconColor = data.imageEnabledColor ?: Color.Unspecified // icon tint color can only be set on the enabled image

    Icon(
        painter = icon,
        contentDescription = accessibility.contentDescription,
        modifier = iconModifier,
        tint = iconColor,
    )
}

/**
 * Focused uses the disabled image and Hovered uses the read-only image. Each falls back to
 * imageEnabled when unset.
 */
internal fun selectIconData(data: IconData, decoration: TextInputInternalDecoration) =
    when (decoration.internalType) {
        TextInputStyle.Focused -> data.imageDisabled ?: data.imageEnabled
        TextInputStyle.Hovered -> data.imageReadOnly ?: data.imageEnabled
        else -> data.imageEnabled
    }
