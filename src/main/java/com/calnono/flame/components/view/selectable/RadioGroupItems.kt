/*
 * Lays out a radio group from RadioButtonItems. RadioGroupItems handles the order, separators,
 * spacing and tap filtering, and RadioGroupItem picks one of the four RadioButtonsKt variants from
 * each item's fields. The group holds no selected state of its own. An item shows as selected only
 * when the caller's selectedOption matches its id, and a tap only reports that id upward.
 */
package com.calnono.flame.components.view.selectable

import accessibility.tag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp

/**
 * The radio group's list: the optional anchor content on top, then each visible item drawn by the
 * radio button of its fields variant, with line separators placed as separatorType says (none when
 * it is null). An item is selected when its id equals selectedOption; a tap on it reports its id,
 * unless it comes within the item's debounce time of the group's last accepted tap.
 */
@Composable
internal fun RadioGroupItems(
    modifier: Modifier?,
    options: List<RadioButtonItem>,
    selectedOption: String,
    testTag: String,
    customContentDescription: String?,
    onOptionSelected: (String) -> Unit,
    spacing: Dp,
    anchorContent: (@Composable () -> Unit)?,
    separatorType: SeparatorType?,
) {
    // Time of the last accepted tap, shared by every item of the group.
    val lastSelection = remember { longArrayOf(0L) }
    // Filtering comes before indexing, so "first" means the first visible item. A hidden item gets
    // no separator and no space.
    val visibleOptions = options.filter { it.visible }
    // selectableGroup puts the rows under one group node, so accessibility services treat them as
    // one set of choices.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .selectableGroup()
            .then(customContentDescription?.let { Modifier.semantics { contentDescription = it } } ?: Modifier)
            .tag(testTag)
    ) {
        // The anchor content comes before the first item and before any separator.
        anchorContent?.invoke()
        visibleOptions.forEachIndexed { index, item ->
            val first = index == 0
            // With three visible items A, B and C: SURROUNDING gives line A line B line C line,
            // OVERLINED a line before each item, CONTAINED lines only between items, and
            // UNDERLINED a line after each item.
            when (separatorType) {
                SeparatorType.SURROUNDING -> if (first) RadioGroupDefaults.LineSeparator()
                SeparatorType.OVERLINED -> RadioGroupDefaults.LineSeparator()
                SeparatorType.CONTAINED -> if (!first) RadioGroupDefaults.LineSeparator()
                else -> Unit
            }
            // Half the spacing above and below each item gives spacing between neighbours; a
            // spacing of 16 dp puts 8 dp on each side.
            Box(modifier = Modifier.padding(vertical = spacing / 2)) {
                // Selection is recomputed from selectedOption on each composition, so two items
                // sharing that id would both show as selected.
                RadioGroupItem(item, item.id == selectedOption) {
                    // The check uses the tapped item's own debounce time against the last tap
                    // accepted on any item of the group.
                    val now = System.currentTimeMillis()
                    // With a 500 ms debounce: a tap at 1000 is accepted, a tap on any item at 1300
                    // is dropped, and one at 1600 is accepted. The starting value of 0 lets the
                    // first tap through.
                    if (now - lastSelection[0] >= item.customDebounceTimeMs) {
                        // Only accepted taps update the time, so dropped taps do not extend the
                        // wait. Because the value is kept in an array, writing it causes no
                        // recomposition.
                        lastSelection[0] = now
                        onOptionSelected(item.id)
                    }
                }
            }
            // This second check adds the line after an item, for SURROUNDING and UNDERLINED only.
            when (separatorType) {
                SeparatorType.SURROUNDING, SeparatorType.UNDERLINED -> RadioGroupDefaults.LineSeparator()
                else -> Unit
            }
        }
    }
}

/**
 * No theme is passed, so every variant uses its default of FlameConfigState.config.
 */
@Composable
private fun RadioGroupItem(item: RadioButtonItem, selected: Boolean, onSelected: () -> Unit) {
    // The large and extra large variants need a title, so a null title becomes an empty
    // AnnotatedString. The standard variant accepts null. Fields of any other type draw nothing
    // for that item.
    when (val fields = item.fields) {
        is StandardEndSlots -> radioButtonStandard(
            title = item.title,
            endSlots = fields,
            isEnabled = item.enabled,
            isSelected = selected,
            customContentDescription = item.contentDescription,
            onSelected = onSelected,
            radioImageVisible = item.radioImageVisible,
            testTag = item.testTag,
        )
        is Large -> radioButtonLarge(
            title = item.title ?: AnnotatedString(""),
            endSlots = fields,
            isEnabled = item.enabled,
            isSelected = selected,
            customContentDescription = item.contentDescription,
            onSelected = onSelected,
            radioImageVisible = item.radioImageVisible,
            testTag = item.testTag,
        )
        is ExtraLarge -> radioButtonExtraLarge(
            title = item.title ?: AnnotatedString(""),
            description = fields,
            enabled = item.enabled,
            selected = selected,
            selectedAction = onSelected,
            customContentDescription = item.contentDescription,
            radioImageVisible = item.radioImageVisible,
            testTag = item.testTag,
        )
        is Custom -> radioButtonCustom(
            endContent = fields,
            enabled = item.enabled,
            selected = selected,
            selectedAction = onSelected,
            customContentDescription = item.contentDescription,
            radioImageVisible = item.radioImageVisible,
            testTag = item.testTag,
        )
        else -> Unit
    }
}
