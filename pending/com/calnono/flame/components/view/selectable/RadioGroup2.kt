/*
 * Renders a vertical, selectable group of radio items in Compose. It tracks which item is chosen
 * and draws separators between or around the items according to a SeparatorType. The number of
 * separators is worked out from the visible items before layout. The Column then emits an optional
 * leading separator, then each visible item through the composable that matches its type, and
 * after each item a separator while the running count is below that total. All item callbacks
 * share one remembered string: tapping an item stores its value, which drives every selected flag,
 * and then passes that value to onSelect.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import extensions.automationTags
import accessibility.toAnnotatedString

/**
 * A [Composable](https://developer.android.com/jetpack/docs/glossary#composable) that displays [RadioButtonItem]s that will be visually grouped in the content using a specific
 * variant, size and separators between items.
 *
 * @param modifier - Modifier to be applied to the layout.
 * @param items - List of RadioButton items.
 * @param name - Value of the initially selected item.
 * @param testTag - Test tag to be used by Automation Test.
 * @param contentDescription - Custom content description for the radio group.
 * @param onSelect - Action to be performed when the RadioButton is pressed.
 * @param spacing - Vertical space between radio items in the group.
 * @param separatorContent - Composable to be displayed as separator between radio items in the group.
 * @param type - Indicates where to put the separator, as in [SeparatorType].
 */
@Composable
fun RadioGroup(
    modifier: Modifier = Modifier,
    items: List<RadioButtonItem>,
    name: String = "",
    testTag: String = "radioGroup",
    contentDescription: String? = null,
    onSelect: ((String) -> Unit)? = null,
    spacing: Dp = RadioGroupDefaults.defaultSpacing(),
    separatorContent: @Composable (() -> Unit)? = null,
    type: SeparatorType? = null
) {
    // Keyed on name, so a new name from the caller resets the selection to it, while taps made
    // inside the group survive recomposition as long as name stays the same.
    var selectedValue by remember(name) { mutableStateOf(name) }
    // Total separators for the group, counting visible items only. Example: 4 items with 1 hidden
    // gives 2 for CONTAINED, 4 for SURROUNDING and 3 for UNDERLINED or OVERLINED. With no type the
    // total is 0 and nothing is drawn. A negative result, which CONTAINED gives when every item is
    // hidden, also draws nothing because the counter starts at 0.
    val itemsSeparators = when(type) {
        null -> 0
        SeparatorType.CONTAINED -> items.size - 1 - items.countHidden()
        SeparatorType.SURROUNDING -> items.size + 1 - items.countHidden()
        SeparatorType.UNDERLINED, SeparatorType.OVERLINED -> items.size - items.countHidden()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .automationTags(testTag, contentDescription)
            .selectableGroup(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Counts separators already drawn, including the leading one, so the per-item check below
        // stops at the same total for every type.
        var separatorCount = 0

        // The leading separator is drawn only when at least one item is visible, so an empty or
        // fully hidden list gets none here.
        if((type == SeparatorType.SURROUNDING || type == SeparatorType.OVERLINED) && items.any { it.isVisible }) {
            // A caller-supplied separator replaces the default one, and the separators after items
            // make the same choice.
            separatorContent?.invoke() ?: RadioGroupDefaults.Separator()
            separatorCount++
        }
        // Items are drawn in list order. The concrete class of the item's type picks the
        // composable, and every branch wires selection, enabled state and test tag the same way.
        items.forEach { item ->
            when (val radioButonType = item.type) {
                is ExtraLarge -> {
                    if (item.isVisible) {
                        // Each item pads itself by half the spacing above and below, so two
                        // adjacent items add up to one full spacing. An item counts as selected
                        // when its value equals the shared selectedValue. The callback writes that
                        // state first, so the group updates even when onSelect is null, and then
                        // reports the value. The item tag is the group tag plus the item id, for
                        // example radioGroup_3 with the default tag and id 3.
                        RadioButtonExtraLarge(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = spacing / 2),
                            label = item.label ?: "".toAnnotatedString(),
                            type = radioButonType,
                            enabled = item.isEnabled,
                            selected = selectedValue == item.value,
                            onSelect = {
                                selectedValue = item.value
                                onSelect?.invoke(item.value)
                            },
                            name = item.name,
                            canBeDeselected = item.canBeDeselected,
                            testTag = "${testTag}_${item.id}",
                        )
                    }
                }
                is Large -> {
                    if (item.isVisible) {
                        RadioButtonLarge(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = spacing / 2),
                            label = item.label ?: "".toAnnotatedString(),
                            type = radioButonType,
                            enabled = item.isEnabled,
                            selected = selectedValue == item.value,
                            onSelect = {
                                selectedValue = item.value
                                onSelect?.invoke(item.value)
                            },
                            name = item.name,
                            canBeDeselected = item.canBeDeselected,
                            testTag = "${testTag}_${item.id}",
                        )
                    }
                }
                is StandardEndSlots -> {
                    if (item.isVisible) {
                        RadioButtonStandard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = spacing / 2),
                            label = item.label ?: "".toAnnotatedString(),
                            type = radioButonType,
                            enabled = item.isEnabled,
                            selected = selectedValue == item.value,
                            onSelect = {
                                selectedValue = item.value
                                onSelect?.invoke(item.value)
                            },
                            name = item.name,
                            canBeDeselected = item.canBeDeselected,
                            testTag = "${testTag}_${item.id}",
                        )
                    }
                }
                is CustomEnd -> {
                    if (item.isVisible) {
                        // Unlike the other three branches, no label argument is passed for
                        // custom-end items.
                        RadioButtonCustom(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = spacing / 2),
                            type = radioButonType,
                            enabled = item.isEnabled,
                            selected = selectedValue == item.value,
                            onSelect = {
                                selectedValue = item.value
                                onSelect?.invoke(item.value)
                            },
                            name = item.name,
                            canBeDeselected = item.canBeDeselected,
                            testTag = "${testTag}_${item.id}",
                        )
                    }
                }

            }

            // Runs after every item, hidden ones included, so separators follow the earliest items
            // in list order until the total is reached. Example: CONTAINED with 3 visible items
            // gives 2, so separators follow the first two items and not the last.
            if (separatorCount < itemsSeparators) {
                separatorContent?.invoke() ?: RadioGroupDefaults.Separator()
                separatorCount++
            }
        }
    }
}

// Number of items that are not shown in the group.
private fun List<RadioButtonItem>.countHidden(): Int{
    // Used to subtract hidden items from the separator totals; an empty list gives 0.
    var counter = 0
    forEach {
        if (!it.isVisible) counter++
    }
    return counter
}
