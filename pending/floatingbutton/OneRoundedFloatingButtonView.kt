/*
 * Draws a round menu button that either opens a column of pill-shaped items (when there is more
 * than one item) or acts straight away on its single item. The caller owns the open state through
 * `expanded`; clicks only report the proposed new state through `onExpandedChange`, and the items
 * slide and fade in or out as that parameter changes. A local `internalExpanded` flag is written
 * by item clicks and by `onMenuButtonClick`, and it is read back as the second value of the
 * callback. Each item ignores rapid repeat taps using a timestamp kept in `ClickThrottleState`.
 */
package floatingbutton

import accessibility.flameShadow
import accessibility.hiddenForTalkBack
import accessibility.tag
import accessibility.toAnnotatedString
import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.button.ButtonColors3
import com.calnono.flame.components.view.button.ButtonSize2
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import resources4.R
import theme.FlameTheme
import typography.FlameTypography
import app.ui.wrapper.FlameImage

/**
 * Lays out the item column and the menu button side by side in a row, aligned to their bottom
 * edges, with a spacer between them.
 */
@Composable
@Suppress("LongParameterList")
internal fun OneRoundedFloatingButtonView(
    theme: FlameTheme,
    icon: FlameImage,
    items: List<OneRoundedFloatingButtonData>,
    expanded: Boolean = false,
    onItemClick: ((InternalNavigation, String?) -> Unit)? = null,
    onExpandedChange: ((Boolean, Boolean) -> Unit)? = null
) {
    // Never drives visibility here; it is only set by clicks and read back through the
    // `isExpanded` lambda passed to `onMenuButtonClick`.
    var internalExpanded by remember { mutableStateOf(false) }
    val firstItem = items.firstOrNull()

    // With more than one item the generic `icon` is used. With exactly one item, its URL image is
    // loaded only if `useIconUrl` is true and `iconUrl` is non-null; otherwise its own `icon` is
    // used. For example, one item with `useIconUrl = true` and `iconUrl = null` falls back to
    // `firstItem.icon`, and an empty list gives null.
    val menuButtonIcon = when {
        items.size > 1 -> icon
        firstItem != null && firstItem.useIconUrl && firstItem.iconUrl != null -> {
            ImageLoader.painterFromUrl(
                firstItem.iconUrl,
                resType = ImageManager.ResType.URL_ABSOLUTE
            )
        }
        else -> firstItem?.icon
    }

    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        // Visibility follows the `expanded` parameter, so the column appears only after the caller
        // feeds the reported state back in. Enter and exit both run 250 ms with linear easing,
        // combining a fade with a horizontal slide.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(tween(ANIMATION_DURATION, easing = LinearEasing)) +
                slideInHorizontally(tween(ANIMATION_DURATION, easing = LinearEasing)) { width ->
                    slideEnterOffset(width)
                },
            exit = fadeOut(tween(ANIMATION_DURATION, easing = LinearEasing)) +
                slideOutHorizontally(tween(ANIMATION_DURATION, easing = LinearEasing)) { width ->
                    slideExitOffset(width)
                }
        ) {
            Column(
                modifier = Modifier
                    .wrapContentSize(),
                verticalArrangement = Arrangement.spacedBy(theme.spacing.between, Alignment.CenterVertically),
                horizontalAlignment = Alignment.End,
            ) {
                // Every item is passed `accessible = false`. A tap navigates, clears the local
                // flag and reports `(false, false)` so the caller can close the menu.
                items.forEach { item ->
                    OneRoundedFloatingButtonItem(
                        modifier = Modifier.wrapContentSize(),
                        accessible = false,
                        highlighted = item.offer,
                        icon = item.icon,
                        onClick = {
                            onItemClick?.invoke(item.navigation, item.titleTag)
                            internalExpanded = false
                            onExpandedChange?.invoke(false, false)
                        },
                        testTag = item.testTag,
                        text = item.description.toAnnotatedString(),
                        theme = FlameConfigState.theme
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(theme.spacing.bottom))

        // Draws a circular border of width `theme.spacing.end` around the 56 dp button.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(0.1.dp)
                .then(Modifier.border(theme.spacing.end, theme.color.border, CircleShape))
        ) {
            FlameButton(
                ButtonColors3.Custom(
                    theme.color.primary,
                    theme.color.onPrimary,
                    theme.color.primary,
                    theme.color.onPrimary,
                    theme.color.border
                ),
                ButtonSize2.Custom(56.dp, 56.dp),
                if (expanded) {
                    // While expanded, the button always shows a close icon, whatever the item
                    // count.
                    FlameImage.Resource(resourceId = R.drawable.ic_close)
                } else {
                    // A transparent painter stands in when there is no icon, for example for an
                    // empty item list.
                    menuButtonIcon ?: FlameImage.Custom(ColorPainter(Color.Transparent))
                },
                {
                    // The local flag is passed as a setter and getter lambda pair, so the handler
                    // can update it and then read it back after the update.
                    onMenuButtonClick(
                        items,
                        expanded,
                        firstItem,
                        onItemClick,
                        { internalExpanded = it },
                        { internalExpanded },
                        onExpandedChange
                    )
                },
                iconSize = 24.dp,
                contentDescription = firstItem?.description,
                rounded = true
            )
        }
    }
}

/**
 * Works out the next open state. With several items the local flag is set to true and the reported
 * state is the opposite of `expanded`. For example, `expanded = false` reports `(true, true)` and
 * `expanded = true` reports `(false, true)`. With zero or one item it navigates instead and
 * reports `(false, false)`.
 */
private fun onMenuButtonClick(
    items: List<OneRoundedFloatingButtonData>,
    expanded: Boolean,
    item: OneRoundedFloatingButtonData?,
    onItemClick: ((InternalNavigation, String?) -> Unit)? = null,
    setExpanded: (Boolean) -> Unit,
    isExpanded: () -> Boolean,
    onExpandedChange: ((Boolean, Boolean) -> Unit)?
) {
    val newExpanded: Boolean = if (items.size > 1) {
        setExpanded(true)
        !expanded
    } else {
        // Navigation happens only when the item exists, it has a navigation target and
        // `onItemClick` is non-null; otherwise only the collapse is reported.
        item?.navigation?.let { navigation ->
            onItemClick?.invoke(navigation, item.titleTag)
        }
        setExpanded(false)
        false
    }
    // `isExpanded()` is read after one of the `setExpanded` calls above, so it reflects the value
    // just written.
    onExpandedChange?.invoke(newExpanded, isExpanded())
}

/**
 * Duration in milliseconds, shared by all four enter and exit animations.
 */
private const val ANIMATION_DURATION = 250
private val INITIAL_X_OFFSET = 50.dp

private fun slideEnterOffset(fullWidth: Int): Int {
    return INITIAL_X_OFFSET.value.toInt()
}

private fun slideExitOffset(fullWidth: Int): Int {
    return INITIAL_X_OFFSET.value.toInt()
}

/**
 * Draws one rounded, shadowed pill with an optional icon and a text label. It becomes a clickable,
 * focusable button only when `onClick` is given.
 */
@Composable
@Suppress("LongParameterList")
fun OneRoundedFloatingButtonItem(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    throttleTime: Long = 450L,
    enabled: Boolean = false,
    accessible: Boolean,
    highlighted: Boolean,
    icon: FlameImage? = null,
    onClick: (() -> Unit)? = null,
    onClickLabel: String? = null,
    testTag: String?,
    text: AnnotatedString,
    theme: FlameTheme
) {
    // If no explicit description is given, the plain text of `text` is used for the tag instead.
    val description = contentDescription ?: text.toString()
    // Without a click handler, no clickable or focusable modifier is added, so the pill is purely
    // visual.
    val clickModifier = if (onClick == null) {
        Modifier
    } else {
        Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClickLabel = onClickLabel,
                role = Role.Button,
                onClick = {
                    // Clicks within the throttle time after the previous one are ignored
                    val elapsed = SystemClock.elapsedRealtime() - ClickThrottleState.lastClickTime
                    if (elapsed > (ClickThrottleState.customThrottleTime ?: throttleTime)) {
                        // `customThrottleTime`, when set, overrides the `throttleTime` parameter.
                        // `lastClickTime` is updated even for ignored taps, so repeated taps keep
                        // pushing the window forward. For example, with 450 ms, taps at 0, 300 and
                        // 600 ms after an accepted tap are all ignored, because each one is only
                        // 300 ms after the one before. The timestamp lives in
                        // `ClickThrottleState`, not in this composable.
                        onClick()
                    }
                    ClickThrottleState.lastClickTime = SystemClock.elapsedRealtime()
                }
            )
            .focusable(true)
    }

    // The clip is applied before the click modifier, so the ripple stays inside the rounded shape.
    // The item is hidden from TalkBack only when `accessible` is false.
    Surface(
        modifier = modifier
            .semantics { disableSemantics(this) }
            .flameShadow(theme.elevation.small, theme.radius.full)
            .tag(testTag, description)
            .clip(RoundedCornerShape(theme.radius.full))
            .then(clickModifier)
            .then(if (!accessible) Modifier.hiddenForTalkBack() else Modifier),
        shape = RoundedCornerShape(theme.radius.full),
    ) {
        // The row has a fixed 32 dp height. Highlighted items swap the background to the primary
        // colour, and `ShowContent` swaps the text and icon colours to match.
        Row(
            modifier = Modifier
                .height(32.dp)
                .background(if (highlighted) theme.color.primary else theme.color.background)
                .padding(horizontal = theme.spacing.horizontal, vertical = theme.spacing.end),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShowContent(enabled, highlighted, icon, text, testTag, theme)
        }
    }
}

private fun disableSemantics(semantics: SemanticsPropertyReceiver) {
    SemanticsPropertiesKt.D0(semantics, false)
}

@Composable
@Suppress("LongParameterList")
private fun ShowContent(
    enabled: Boolean,
    highlighted: Boolean,
    icon: FlameImage?,
    description: AnnotatedString,
    testTag: String?,
    theme: FlameTheme
) {
    // The icon is optional and is tinted with the on-primary colour when highlighted. Both the
    // icon and the text carry the test tag and are hidden from TalkBack on their own.
    icon?.let {
        ShowIcon(
            if (highlighted) theme.color.onPrimary else theme.color.iconDefault,
            icon,
            Modifier
                .padding(end = theme.spacing.end)
                .tag(testTag)
                .hiddenForTalkBack()
        )
    }
    // The text style is chosen from `enabled`, which defaults to false in
    // `OneRoundedFloatingButtonItem`.
    Text(
        modifier = Modifier
            .tag(testTag)
            .hiddenForTalkBack(),
        text = description,
        color = if (highlighted) theme.color.textOnPrimary else theme.color.textDefault,
        style = FlameTypography.style(enabled),
    )
}

/**
 * Draws the icon at a fixed 20 dp with a tint and no content description, since the item text
 * describes it.
 */
@Composable
private fun ShowIcon(color: Color, icon: FlameImage, modifier: Modifier) {
    Image(
        modifier = modifier
            .size(20.dp),
        painter = icon.painter,
        contentDescription = null,
        colorFilter = ColorFilter.tint(color),
    )
}
