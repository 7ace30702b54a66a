/*
 * Draws one sidebar navigation row from an ItemConfig. The row has an optional selection bar, a
 * leading icon, a label with an optional description, a badge and a trailing chevron, and clicks
 * are throttled against timing state shared through ClickThrottleState. SidebarNavigationListItem
 * measures the inner row's pixel height so the selection bar can match it. It then hands the text
 * to SideBarNavigationText, either directly or inside WithFlowRow. That boolean decides whether
 * TagComponent is placed inside the text column or after it.
 */
package app.sidebar.item

import accessibility.tag
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.badge.BadgeAccessibilityBuilder
import app.badge.BadgeDataBuilder
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.utils.isFlowLayoutRequired
import com.calnono.flame.components.view.v2.badge.BadgeDecoration
import com.calnono.flame.components.view.v2.badge.BadgeDecorationBuilder
import com.calnono.flame.components.view.v2.badge.FlameBadge

/**
 * A sidebar component for navigation item. Represents a trigger source with an icon and a text that performs
 * an action when clicked.
 *
 */
@Composable
fun SidebarNavigationListItem(itemConfig: ItemConfig) {
    // Height of the inner row in pixels, written by onSizeChanged; it starts at 0, so on the first
    // frame the selection bar is drawn with zero height until measurement triggers a
    // recomposition.
    var itemHeight by remember { mutableIntStateOf(0) }

    val rowAlignment = Alignment.CenterVertically

    // Picks the accessibility description by selection state; it is passed to tag on the outer row
    // together with the test tag.
    val smmContentDescription =
        if (itemConfig.isSelected) itemConfig.contentDescriptionSelected else itemConfig.contentDescriptionDefault

    val rowModifier: Modifier = itemConfig.modifier.semantics(mergeDescendants = true) {}
    // Clicks arriving within the debounce time of the previous click are ignored
    val rowClickModifier =
        if (itemConfig.isSelected)
            // Selected rows use selectable with selected = true so accessibility reports the
            // selected state; unselected rows use a plain clickable; both present as Role.Button.
            itemConfig.modifier.selectable(
                selected = true,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                role = Role.Button,
                onClick = {
                    if ((SystemClock.elapsedRealtime()) - ClickThrottleState.lastTime >
                        (ClickThrottleState.lastInterval ?: itemConfig.customDebounceTimeMs)
                    ) {
                        // The action is optional; a null clickItemAction still updates the
                        // throttle timestamp below.
                        itemConfig.clickItemAction?.invoke()
                    }

                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }
            ) else
                itemConfig.modifier.clickable(role = Role.Button) {
                    // Same throttle as the selected branch. Because ClickThrottleState is read
                    // statically, a click on any item that uses it delays clicks on the others.
                    if ((SystemClock.elapsedRealtime()) - ClickThrottleState.lastTime >
                        (ClickThrottleState.lastInterval ?: itemConfig.customDebounceTimeMs)
                    ) {
                        itemConfig.clickItemAction?.invoke()
                    }

                    // The timestamp is updated even for ignored clicks, so taps at 1000, 1300 and
                    // 1700 ms with a 500 ms window are all suppressed after the first one. Each
                    // gap is measured from the previous tap, not from the last accepted one.
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }

    Row(
        rowModifier
            .then(rowClickModifier)
            .tag(
                tag = itemConfig.testTag,
                contentDescription = smmContentDescription
            ),
        verticalAlignment = rowAlignment,
    ) {

        Row(
            modifier = Modifier
                .padding(vertical = FlameConfigState.getConfig().dimensions.verticalSpacing)
                .onSizeChanged { itemHeight = it.height },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (itemConfig.isSelected)
                // Converts pixels to dp by dividing by density: a 96 px row at density 2.0 gives a
                // 48 dp bar.
                Divider(
                    modifier = Modifier
                        .tag("${itemConfig.testTag}_indicator")
                        .height((itemHeight / LocalDensity.current.density).dp)
                        .padding(start = 6.dp)
                        .width(FlameConfigState.getConfig().dimensions.indicatorWidth),
                    color = itemConfig.theme.colors.selected
                )

            itemConfig.icon?.let { icon ->
                Image(
                    painter = icon.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = if (itemConfig.isSelected) 6.dp else FlameConfigState.getConfig().dimensions.textSpacing
                        )
                        .tag("${itemConfig.testTag}_iconLeft")
                        .size(FlameConfigState.getConfig().dimensions.iconSize),
                    colorFilter = if (itemConfig.isIconTintable) ColorFilter.tint(
                        color = if (!itemConfig.isSelected) {
                            if (itemConfig.isActionable) itemConfig.theme.colors.primary
                            else itemConfig.theme.colors.secondary
                        } else {
                            itemConfig.theme.colors.selected
                        }
                    ) else null
                )
            }

            // Flow layout is used only when the config allows it and isFlowLayoutRequired() also
            // returns true.
            val isFlowLayout = if (itemConfig.isFlowLayoutAllowed) isFlowLayoutRequired() else false
            if (isFlowLayout) {
                // The FlowRow takes the remaining width. The text is called with true, so its tag
                // component goes inside the text column.
                WithFlowRow(Modifier.weight(1f)) {
                    itemConfig.tagConfig
                    SideBarNavigationText(itemConfig, Modifier.padding(bottom = 0.dp), true)
                }
            } else {
                // Without flow layout the text column itself takes the remaining width, and
                // passing false makes the tag component render after the column as a sibling in
                // the row.
                SideBarNavigationText(itemConfig, Modifier.weight(1f), false)
            }

            itemConfig.badgeData?.let {
                val accessibilityData = BadgeAccessibilityBuilder()
                    .apply {
                        setImportantForAccessibility(shouldBeImportantForAccessibility = true)
                        // The badge value is used twice: as the displayed value and, through
                        // toString, as the announced content description.
                        setContentDescription(contentDescription = it.value.toString())
                    }
                    .build()

                val badgeData = BadgeDataBuilder()
                    .apply {
                        setValue(value = it.value)
                    }
                    .build()

                val badgeDecoration = BadgeDecorationBuilder()
                    .apply {
                        setType(badgeType = BadgeDecoration.BadgeType.MediumBadgeType)
                    }
                    .build()

                FlameBadge(
                    badgeData = badgeData,
                    badgeDecoration = badgeDecoration,
                    accessibilityData = accessibilityData,
                    testTag = "${itemConfig.testTag}_badge"
                )
            }

            if (itemConfig.hasRightIcon) {
                // The trailing chevron is always the same icon resource; only its tint comes from
                // the theme's trailingIcon color.
                val flameImage = FlameImage.Resource(IconKeys.chevron)

                Image(
                    painter = flameImage.painter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = FlameConfigState.getConfig().dimensions.textSpacing)
                        .size(FlameConfigState.getConfig().dimensions.iconSize)
                        .tag("${itemConfig.testTag}_iconRight"),
                    colorFilter = ColorFilter.tint(itemConfig.theme.colors.trailingIcon)
                )
            }
        }
    }
}

/**
 * Renders the label and optional description in a column, with a start inset that depends on
 * whether an icon and a selection bar precede it. With an icon the inset is iconSpacing whether or
 * not the item is selected. Without an icon, selected items get 6 dp, placing the text next to the
 * bar, and unselected items get textSpacing.
 */
@Composable
private fun SideBarNavigationText(
    itemConfig: ItemConfig,
    firstLineSpaceHelper: Modifier = Modifier,
    isEmpty: Boolean
) {
    val start = if (itemConfig.isSelected) {
        if (itemConfig.icon != null) FlameConfigState.getConfig().dimensions.iconSpacing else 6.dp
    } else {
        if (itemConfig.icon != null) FlameConfigState.getConfig().dimensions.iconSpacing
        else FlameConfigState.getConfig().dimensions.textSpacing
    }
    Column(
        modifier = firstLineSpaceHelper
            .padding(
                start = start,
                end = FlameConfigState.getConfig().dimensions.iconSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.tag("${itemConfig.testTag}_label"),
            text = itemConfig.text,
            color = if (!itemConfig.isSelected) {
                if (itemConfig.isActionable) itemConfig.theme.colors.primary
                else itemConfig.theme.colors.secondary
            } else {
                itemConfig.theme.colors.selected
            },
            style = if (itemConfig.isActionable) itemConfig.theme.typography.strong(true)
            else itemConfig.theme.typography.regular(true)
        )

        itemConfig.description?.let {
            Text(
                modifier = Modifier.tag("${itemConfig.testTag}_description"),
                text = it,
                color = if (!itemConfig.isSelected) {
                    // Unlike the label, a non-actionable, unselected description uses the tertiary
                    // text color rather than secondary.
                    if (itemConfig.isActionable) itemConfig.theme.colors.primary
                    else itemConfig.theme.textColors.tertiary
                } else {
                    itemConfig.theme.colors.selected
                },
                textAlign = TextAlign.Start,
                style = itemConfig.theme.typography.regular(true)
            )
        }

        // isEmpty true places the tag component inside the column under the text; false places it
        // after the column.
        if (isEmpty) {
            TagComponent(itemConfig, itemConfig, false)
        }
    }
    if (!isEmpty) {
        TagComponent(itemConfig, itemConfig, true)
    }
}

/**
 * The body only reads config.tagConfig and emits no UI. Both call sites pass the same ItemConfig
 * for both parameters.
 */
@Composable
private fun TagComponent(config: ItemConfig, itemConfig: ItemConfig, isEmpty: Boolean) { config.tagConfig }

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WithFlowRow(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Children wrap onto new lines when the width runs out. SpaceBetween pushes the items on a
    // line apart, and lines are centered vertically.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.Center,
    ) {
        content()
    }
}
