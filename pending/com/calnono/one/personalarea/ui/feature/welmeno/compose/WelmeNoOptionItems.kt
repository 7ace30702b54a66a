/*
 * Builds the Compose rows of a settings-style option list, choosing a header, a text row or a
 * switch row by the runtime type of each item. Sample items are held as file-level vals, and the
 * public getters return those same instances. Every tap handler here reads and writes the one
 * TimestampHolder timestamp. A tap accepted in any row or help icon therefore blocks taps
 * everywhere else for 450 ms. Text rows hand their navigation action to the caller's onClick.
 * Switch rows pass the negated isChecked to switchAction and never change the item themselves.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import android.os.SystemClock
import app.settings.model.WelmeNoSectionTitleTag
import app.settings.model.WelmeNoSwitchOptionTag
import app.settings.model.WelmeNoTextOptionTag
import app.util.android.TimestampHolder
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import strings.StringIds
import ui.resources2.DrawableIds
import resources.WelmeNoItemIds
import textutils.toPlainText
import com.calnono.flame.components.view.selectable.ToggleSwitchContentDescription
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.selectable.ToggleSwitchSize
import com.calnono.flame.components.view.selectable.ToggleSwitch
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.FlameTagType
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.accessibilityElement
import accessibility.setAccessibilityId
import accessibility.toTagText
import tag.TagDataBuilder
import tag.TagDecorationBuilder

/**
 * Header sample; its titleTag supplies the accessibility ids that WelmeNoOptionTitleView puts on
 * the 32 dp icon and on the bold title.
 */
private val headerItem: WelmeNoOptionTitle =
    WelmeNoOptionTitle(
        icon = WelmeNoItemIds.headerIconId,
        title = StringIds.security_zone_title,
        titleTag = WelmeNoSectionTitleTag("SecurityPrivacy")
    )

/**
 * Text-row sample. Its text is drawn exactly as given, navigation is passed to onClick when the
 * row is tapped, and action makes the help icon appear next to the title.
 */
private val phoneItem: WelmeNoOptionText =
    WelmeNoOptionText(
        titleKey = StringIds.account_logistics_phone,
        text = "******* 12 34",
        action = ::onPhoneItemClick,
        navigation = WelmeNoNavigationAction(
            route = CoreNavigation.PRODUCTS
        ),
        tag = WelmeNoTextOptionTag("Phone"),
        contentDescription = ""
    )

/**
 * Text-row sample with a long value; in the FlowRow of WelmeNoOptionTextView a value too wide for
 * the space left beside the title wraps onto its own line below it.
 */
private val longValueItem: WelmeNoOptionText =
    WelmeNoOptionText(
        titleKey = StringIds.account_adhesion_commission_date,
        text = "valor del campo extra largo que ocupa varias lineas",
        action = ::onLongValueItemClick,
        navigation = WelmeNoNavigationAction(
            route = CoreNavigation.PRODUCTS
        ),
        tag = WelmeNoTextOptionTag("Phone"),
        contentDescription = ""
    )

/**
 * Switch-row sample that starts checked; a non-null helpAction puts a help icon beside the title,
 * and switchAction receives the requested new state.
 */
private val braraVioItem: WelmeNoOptionSwitch =
    WelmeNoOptionSwitch(
        titleKey = StringIds.more_settings_settings_showBalance_title,
        isChecked = true,
        helpAction = ::onBraraVioClick,
        switchAction = ::onBraraVioToggle,
        tag = WelmeNoSwitchOptionTag("BraraVio"),
        contentDescription = "",
    )

/**
 * Second switch-row sample, wired to its own help and toggle handlers.
 */
private val secondBraraVioItem: WelmeNoOptionSwitch =
    WelmeNoOptionSwitch(
        titleKey = StringIds.account_adhesion_commission_date,
        isChecked = true,
        helpAction = ::onSecondBraraVioClick,
        switchAction = ::onSecondBraraVioToggle,
        tag = WelmeNoSwitchOptionTag("BraraVio"),
        contentDescription = "",
    )
/**
 * Bound by reference as the helpAction of braraVioItem, so a debounced tap on that row's help icon
 * lands here.
 */
private fun onBraraVioClick() {

}

/**
 * Receives the requested state, which is the negation of braraVioItem.isChecked.
 */
private fun onBraraVioToggle(checked: Boolean) {
}

private fun onSecondBraraVioClick() {

}

private fun onSecondBraraVioToggle(checked: Boolean) {
}

private fun onPhoneItemClick() {
}
private fun onLongValueItemClick() {
}

/**
 * Renders one list item; of the callbacks, only onClick is passed on, and only to text rows, so
 * header and switch rows get no navigation hook.
 */
@Composable
fun CreateComposableViewFromWelmeNoOptionItem(
    item: WelmeNoComposable,
    onNavigate: @Composable (WelmeNoItem) -> Unit,
    onClick: (WelmeNoNavigationAction) -> Unit
) {

    when (item) {
        is WelmeNoOptionTitle -> WelmeNoOptionTitleView(item)
        is WelmeNoOptionText -> WelmeNoOptionTextView(item, onClick)
        is WelmeNoOptionSwitch -> WelmeNoOptionSwitchView(item)
    }
}

/**
 * Switch row: a tappable column holding the title, an optional help icon, the toggle and a bottom
 * divider.
 */
@Composable
private fun WelmeNoOptionSwitchView(item: WelmeNoOptionSwitch) {
    // mergeDescendants makes accessibility services read the title, help icon and switch as one
    // node, and a tap anywhere on the row requests a toggle.
    Column(modifier = Modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {}
        .clickable {
            // Taps within 450 ms of the last accepted one are ignored
            val currentTime = SystemClock.elapsedRealtime()
            // The check is strictly greater than 450. If the last accepted tap was at 1000 ms, a
            // tap at 1450 gives 450 and is ignored, while a tap at 1451 gives 451 and is accepted.
            if (currentTime - TimestampHolder.getTimestamp() > 450L) {
                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                // isChecked is not changed here, so the switch only shows the new state when the
                // caller rebuilds the row with an updated item.
                item.switchAction(!item.isChecked)
            }
        }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 0.9 gives the title and help icon most of the width. Because the title uses
            // fill = false, it takes only the width it needs and the icon sits right after the
            // text.
            Row(modifier = Modifier.weight(0.9f)) {
                Text(
                    text = StringLoader.getString(item.titleKey),
                    modifier = Modifier
                        .weight(0.9f, fill = false)
                        .setAccessibilityId(item.tag.title),
                    style = OneTextStyle.titleStyle()
                )
                // The icon's own clickable takes the tap, so pressing help runs helpAction through
                // the shared debounce and does not toggle the row.
                item.helpAction?.let { helpAction ->
                    Icon(
                        painter = painterResource(id = DrawableIds.helpIcon),
                        contentDescription = StringLoader.getString(StringIds.help_icon_description)
                            .toString(),
                        modifier = Modifier
                            .weight(0.1f)
                            .size(24.dp)
                            .padding(start = 4.dp)
                            .clickable {
                                val currentTime = SystemClock.elapsedRealtime()
                                if (currentTime - TimestampHolder.getTimestamp() > 450L) {
                                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                    helpAction.invoke()
                                }
                            }
                            .setAccessibilityId(item.tag.helpIcon),
                        tint = Color.Unspecified
                    )
                }
            }
            // onToggle calls switchAction directly, outside the timestamp check used by the row
            // and the help icon. Both state descriptions are built up front so the switch can
            // announce whichever state it shows.
            ToggleSwitch(
                modifier = Modifier.padding(start = 7.dp),
                state = if (item.isChecked) ToggleState.Active else ToggleState.Inactive,
                size = ToggleSwitchSize.MEDIUM,
                onToggle = {
                    item.switchAction(!item.isChecked)
                },
                contentDescription = ToggleSwitchContentDescription(
                    active = getToggleContentDescription(ToggleState.Active),
                    inactive = getToggleContentDescription(ToggleState.Inactive)
                ),
                switchKey = item.tag.switch
            )
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.dividerColor(),
            thickness = 1.dp
        )
    }

}

/**
 * Text row: a title with an optional help icon, an optional value shown as plain text or as a tag,
 * an optional arrow, and a divider.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun WelmeNoOptionTextView(
    item: WelmeNoOptionText,
    onClick: (WelmeNoNavigationAction) -> Unit
) {
    // The timestamp is updated even when navigation is null. Such a tap does nothing visible but
    // still blocks other taps for 450 ms.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // Taps within 450 ms of the last accepted one are ignored
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - TimestampHolder.getTimestamp() > 450L) {
                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                item.navigation?.let {
                    onClick(it)
                }
            }
        }
        .semantics(mergeDescendants = true) {
            // The merged node takes the item's own contentDescription and is announced as a
            // button.
            contentDescription = item.contentDescription
            role = Role.Button
        }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pushes the value to the right edge while it fits beside the title. Once
            // it wraps, spacedBy puts 12 dp between the title line and the value line.
            FlowRow(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                modifier = Modifier.weight(1f),
            ) {
                Row(modifier = Modifier.padding(end = 7.dp)) {
                    Text(
                        text = StringLoader.getString(item.titleKey),
                        modifier = Modifier
                            .weight(0.9f, fill = false)
                            .setAccessibilityId(item.tag.title)
                            .accessibilityElement(),
                        style = OneTextStyle.titleStyle()
                    )
                    // Here the padding comes after clickable and size, so the 4 dp inset lies
                    // inside the tappable 24 dp box and shrinks the drawn icon.
                    item.action?.let { action ->
                        Icon(
                            painter = painterResource(id = DrawableIds.helpIcon),
                            contentDescription = StringLoader.getString(StringIds.help_icon_description)
                                .toString(),
                            modifier = Modifier
                                .weight(0.1f)
                                .size(24.dp)
                                .clickable {
                                    val currentTime = SystemClock.elapsedRealtime()
                                    if (currentTime - TimestampHolder.getTimestamp() > 450L) {
                                        TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                        action.invoke()
                                    }
                                }
                                .setAccessibilityId(item.tag.helpIcon)
                                .padding(start = 4.dp),
                            tint = Color.Unspecified
                        )
                    }

                }
                // A null text shows no value. flameTag chooses between a neutral FlameTag and
                // plain body text, and both carry tag.value as their accessibility id.
                if (item.text != null) {
                    if (item.flameTag) {
                        // The text is converted with toTagText, then the tag data and the Neutral
                        // decoration are built separately and handed to FlameTag.
                        val tagDataBuilder = TagDataBuilder()
                        tagDataBuilder.text(item.text.toTagText())
                        val tagData = tagDataBuilder.build()
                        val decorationBuilder = TagDecorationBuilder()
                        decorationBuilder.type(FlameTagType.Neutral)
                        val tagStyle = decorationBuilder.build()
                        FlameTag(
                            tagData,
                            Modifier.padding(end = 4.dp),
                            tagStyle,
                            accessibilityId = item.tag.value
                        )
                    } else {
                        Text(
                            text = item.text,
                            modifier = Modifier
                                .setAccessibilityId(item.tag.value)
                                .padding(end = 7.dp)
                                .accessibilityElement(),
                            style = OneTextStyle.bodyStyle()
                        )
                    }
                }
            }
            // The arrow is shown only when visibleArrow is set. Its null contentDescription leaves
            // it to the row's merged description.
            if (item.visibleArrow) {
                Icon(
                    painter = painterResource(id = WelmeNoItemIds.arrowIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .setAccessibilityId(item.tag.icon)
                        .accessibilityElement(),
                    tint = Color.Unspecified
                )
            }
        }
        Divider(color = AppColorPalette.dividerColor(), thickness = 1.dp)
    }
}

/**
 * Header row with no click handling: a 32 dp icon followed by the title in the bold header style,
 * inset 11 dp from the icon.
 */
@Composable
private fun WelmeNoOptionTitleView(item: WelmeNoOptionTitle) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = item.icon),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .setAccessibilityId(item.titleTag.icon),
            tint = Color.Unspecified
        )
        Text(
            text = StringLoader.getString(item.title),
            modifier = Modifier
                .weight(0.9f)
                .padding(start = 11.dp)
                .setAccessibilityId(item.titleTag.title),
            style = OneTextStyle.headerBoldStyle()
        )
    }
}

/**
 * Joins the state word and the generic toggle description as "<state>. <description>". For
 * example, "On" and "Switch" give "On. Switch". For any ToggleState other than Active or Inactive,
 * the non-local return inside let makes the whole function return an empty string.
 */
@Composable
private fun getToggleContentDescription(state: ToggleState): String =
    StringLoader.getString(StringIds.toggle_content_description)
        .toPlainText().let {
            "${
                when (state) {
                    ToggleState.Active -> StringLoader.getString(StringIds.toggle_active)
                        .toPlainText()

                    ToggleState.Inactive -> StringLoader.getString(StringIds.toggle_inactive)
                        .toPlainText()

                    else -> return ""
                }
            }. $it"
        }
/**
 * Returns the same shared braraVioItem instance on every call.
 */
fun getBraraVioItem(): WelmeNoOptionSwitch {
    return braraVioItem
}
/**
 * Returns the same shared phoneItem instance on every call.
 */
fun getPhoneItem(): WelmeNoOptionText {
    return phoneItem
}

/**
 * Returns the same shared headerItem instance on every call.
 */
fun getHeaderItem(): WelmeNoOptionTitle {
    return headerItem
}
