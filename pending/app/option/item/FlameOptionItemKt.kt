/*
 * Renders one option row with an optional divider below it. The behaviour comes from
 * decoration.type: checkable and overflow types flip a local checked state and report it through
 * interaction.onSelected, while every other type only reports the click. Both click paths share
 * one debounce through ClickThrottleState, which every row drawn by this composable reads and
 * writes. The checked state then sets the overflow background, the title style, the trailing
 * selected icon and the TalkBack state text.
 */
package app.option.item

import accessibility.hiddenForTalkBack
import accessibility.tag
import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.wrapper.ColorValueExtractor
import com.calnono.flame.components.view.selectable.DefaultOffsetProvider
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.selectable.HalfHeightOffsetProvider as InsetOffsetProvider
import app.ui.wrapper.PainterDrawer
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.list.optionslist.item.OptionDataItemType
import app.ids3.IconKeys
import theme.FlameTheme

/**
 * Single option row inside a list.
 * The row can act as a selectable row or a clickable row, with an optional trailing
 * icon, depending on [OptionItemDecorationSource].
 * @param item item content.
 * @param index index in the parent list.
 * @param decoration option type or overflow configuration.
 * @param interaction click and selection callbacks.
 * @param accessibility TalkBack configuration.
 * @param testTagPrefix root test tag of the parent list.
 * @param themeConfig shared theme configuration.
 */
@Composable
fun FlameOptionItem(
    item: OptionItemDataSource,
    index: Int,
    decoration: OptionItemDecorationSource = OptionItemDecorationBuilder().build(),
    interaction: OptionItemInteractionSource = OptionItemInteractionBuilder().build(),
    accessibility: OptionItemAccessibilitySource = OptionItemAccessibilityBuilder().build(),
    testTagPrefix: String = "optionList",
    themeConfig: FlameTheme = FlameConfigState.config
    ) {
    // remember has no key, so a later change to item.selected does not reset this state. Clicks
    // are the only thing that changes it.
    var isChecked by remember { mutableStateOf(item.selected) }

    val optionType = decoration.type

    // Root tag for the row. Child elements add suffixes such as _iconLeft, _title and _subtitle,
    // so the default prefix with a suffix of _2 tags the title optionList_2_title.
    val testTag = testTagPrefix + item.itemTestTagSuffix

    // Only a checked overflow row switches to the theme's selected background; checkable rows keep
    // item.type.backgroundColor in either state.
    val backgroundColor = if (optionType.isOverflowType() && isChecked) themeConfig.decisionColors.selectedBackground else item.type.backgroundColor

    val baseModifier = Modifier.fillMaxWidth()
        .background(backgroundColor, item.type.backgroundShape)
        .tag(
            testTag,
            accessibilityPartialContentDescription =
                if (accessibility.importantForAccessibility == true) {
                    // Prefers the content-description texts over the visible texts. A missing
                    // subtitle part becomes an empty string, so a title of Wifi with no subtitle
                    // gives Wifi followed by a space.
                    item.titleContentDescription?.let { "${item.titleContentDescription} ${item.subtitleContentDescription ?: ""}" } ?: "${item.title} ${item.subtitle ?: ""}"
                } else
                    null
        )

    // True only when importantForAccessibility is exactly true and at least one state text is
    // non-empty; a selected text with a null unselected text still enables it.
    val isTalkBackEnabled = accessibility.importantForAccessibility == true && (!accessibility.selectedStateContentDescription.isNullOrEmpty() || !accessibility.unselectedStateContentDescription.isNullOrEmpty())

    val selectabilityModifier = when (optionType) {
        is CheckableOptionType, is OverflowOptionType -> {
            // A click is accepted only when the time since ClickThrottleState.lastTime exceeds
            // lastInterval, or customDebounceTimeMs when lastInterval is null, and lastTime is
            // reset on every click, accepted or not. With a 500 ms debounce, clicks at 1000, 1400
            // and 1950 ms are accepted, ignored (400 ms), then accepted (550 ms measured from
            // 1400).
            baseModifier.selectable(
                selected = isChecked,
                role = Role.Button,
                onClick = {
                    if (SystemClock.elapsedRealtime() - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: interaction.customDebounceTimeMs)) {
                        // The toggle comes before the callback, so onSelected receives the new
                        // state; an unchecked row reports true on its first accepted click.
                        isChecked = !isChecked
                        interaction.onSelected?.invoke(index, isChecked)
                    }
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }
            )
        }
        else -> {
            // Clickable rows never toggle isChecked, so onSelected always gets the value taken
            // from item.selected.
            baseModifier.clickable(
                role = Role.Button,
                onClick = {
                    if (SystemClock.elapsedRealtime() - ClickThrottleState.lastTime > (ClickThrottleState.lastInterval ?: interaction.customDebounceTimeMs)) {
                        // Same throttle rule and shared lastTime as the selectable branch, so a
                        // click on one row can suppress a quick click on another.
                        interaction.onSelected?.invoke(index, isChecked)
                    }
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }
            )
        }
    }

    // TalkBack description of the selection state, only for selectable rows
    val finalModifier = if (isTalkBackEnabled && (optionType is CheckableOptionType || optionType is OverflowOptionType))
        // Replaces the row's content description with the text for the current state; a null text
        // becomes an empty string.
        selectabilityModifier.semantics {
            contentDescription = if (isChecked)
                accessibility.selectedStateContentDescription ?: "" else accessibility.unselectedStateContentDescription ?: ""
        }
    else
        selectabilityModifier

    // Padding is chained after the background, click and semantics modifiers, so the padded area
    // is coloured and part of the touch target.
    Row(
        modifier = finalModifier.padding(themeConfig.spacing.rowPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The leading icon and its gap appear only when item.icon is non-null. The tint is the
        // icon's own colorFilter, else optionType.iconLeftColor, else none; overflow rows centre
        // it vertically, and other types keep the Row's top alignment.
        item.icon?.let { icon ->
            Image(
                painter = icon.painter,
                contentDescription = null,
                modifier =
                    Modifier.size(themeConfig.spacing.iconSize)
                        .tag(
                            "${testTag}_iconLeft",
                        )
                        .let {
                            if (optionType.isOverflowType()) {
                                it.align(Alignment.CenterVertically)
                            } else
                                it
                        },
                colorFilter = icon.colorFilter ?: optionType.iconLeftColor?.let { ColorFilter.tint(it) }
            )

            Spacer(Modifier.width(themeConfig.spacing.iconGap))
        }

        // Weighted with fill set to false so the column shares the row with the trailing icon; it
        // is centred only for overflow types.
        val modifier =
            Modifier.fillMaxWidth().weight(1f,
            false).let {
                if (optionType.isOverflowType()) {
                    it.align(Alignment.CenterVertically) }
                else it
            }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and subtitle are hidden from TalkBack because the row-level description above
            // carries their text when importantForAccessibility is true. A checked overflow row
            // uses bodyLargeStrong; any other row calls the type's titleTextStyle with the theme
            // typography and fontScaling.
            Text(
                text = item.title,
                modifier =
                Modifier
                    .wrapContentSize()
                    .tag("${testTag}_title")
                    .hiddenForTalkBack(),

                color = item.type.textColor,

                style =
                if (optionType.isOverflowType() && isChecked)
                    themeConfig.decisionTypography.bodyLargeStrong(accessibility.fontScaling)
                else
                    optionType.titleTextStyle.invoke(
                        themeConfig.decisionTypography,
                        accessibility.fontScaling,
                    ),
            )

            // The subtitle is drawn only for InlineOptionType with a non-null subtitle, even
            // though the accessibility text includes it for every type.
            if (optionType is InlineOptionType) {
                item.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier =
                            Modifier.wrapContentSize()
                                .tag("${testTag}_subtitle")
                                .hiddenForTalkBack(),
                        color = item.type.textColor,
                        style =  themeConfig.decisionTypography.bodyMediumDefault(accessibility.fontScaling)
                    )
                }
            }
        }

        // Cases are checked in order. PRIMARY items never get a trailing icon, an inline type with
        // isShownChevron shows the chevron even when checked, and only after that does a
        // selectable, checked row show the selected icon. For example, a checked, selectable
        // inline row with the chevron on shows iconRight.
        val symbolIcon =
            when {
                item.type == OptionDataItemType.PRIMARY -> null
                (optionType as? InlineOptionType)?.isShownChevron == true -> FlameImage.Resource(IconKeys.iconRight)
                optionType.isSelectable && isChecked -> FlameImage.Resource(IconKeys.selectedIcon)
                else -> null
            }

        symbolIcon?.let {
            Image(
                painter = it.painter,
                contentDescription = null,
                modifier =
                    Modifier.size(themeConfig.spacing.iconSize)
                        .tag("${testTag}${optionType.iconRightTesTag}")
                        .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(optionType.iconRightColor.invoke(themeConfig.decisionColors))
            )
        }
    }

    // The divider is a sibling below the Row, outside its padding and click area, offset by
    // dividerGap and drawn as a Canvas by PainterDrawer.
    if (optionType.isShownDivider) {
        Spacer(Modifier.height(themeConfig.spacing.dividerGap))

        val dividerThickness = 1.dp

        Canvas(
            modifier = Modifier.fillMaxWidth().height(dividerThickness),
            onDraw = PainterDrawer(ColorValueExtractor, themeConfig, DefaultOffsetProvider, InsetOffsetProvider)
        )
    }
}
