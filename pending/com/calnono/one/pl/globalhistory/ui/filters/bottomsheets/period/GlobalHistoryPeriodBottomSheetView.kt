/*
 * Renders the period filter bottom sheet as a title above an option list with one row per
 * GlobalHistoryFilterPeriodType, in the enum's declaration order. A row shows as selected when its
 * type equals periodType.periodType. A tapped row is mapped back to its type by position through
 * the private onPeriodSelected extension, which then calls onPeriodSelected. Row labels come from
 * toLabelRes.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.globalhistory.GlobalHistoryFilterPeriod
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemDividerBuilder
import app.option.item.OptionItemInteractionBuilder
import app.resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.optionlist.flameOptionList

@Composable
fun GlobalHistoryPeriodBottomSheetView(
    periodType: GlobalHistoryFilterPeriod,
    onPeriodSelected: (GlobalHistoryFilterPeriodType) -> Unit
) {
    Column {
        Text(
            modifier = Modifier.padding(bottom = 6.dp).fillMaxWidth(),
            text = StringLoader.getString(ResourceIds.periodTitle),
            style = FlameTheme.config.typography.title(true),
            textAlign = TextAlign.a()
        )
        flameOptionList(
            options = GlobalHistoryFilterPeriodType.entries.map { type ->
                OptionItemDataBuilder().apply {
                    // Enum constants are compared by identity, so at most one row is marked, and
                    // none is if periodType.periodType matches no entry.
                    isSelected = periodType.periodType == type
                    setTitle(StringLoader.getString(type.toLabelRes()).toAnnotatedString())
                }.build()
            },
            accessibility = OptionItemAccessibilityBuilder().apply {
                setImportantForAccessibility(true)
                setFontScaling(true)
            }.build(),
            interaction = OptionItemInteractionBuilder().apply {
                // The function reference binds the caller's lambda as the receiver, so the option
                // list's (index, selected) callback reaches it.
                setOnSelected(onPeriodSelected::onPeriodSelected)
            }.build(),
            decoration = OptionItemDecorationBuilder().apply {
                // The divider is built here but not attached to the decoration
                OptionItemDividerBuilder().apply {
                    setVisible(true)
                    setColor(FlameTheme.config.colors.divider)
                }.build()
            }.build()
        )
    }
}

private fun ((GlobalHistoryFilterPeriodType) -> Unit).onPeriodSelected(
    index: Int,
    selected: Boolean
) {
    // The index is used as-is against entries, which works only because the options were built
    // from entries in the same order. Reordering either list breaks the mapping, and an index
    // outside entries throws IndexOutOfBoundsException.
    this.invoke(GlobalHistoryFilterPeriodType.entries[index])
}

/**
 * Because when is used as an expression over the enum, adding a constant will not compile until it
 * gets a label here.
 */
fun GlobalHistoryFilterPeriodType.toLabelRes(): Int = when (this) {
    GlobalHistoryFilterPeriodType.LAST_12_MONTHS -> ResourceIds.periodLast12Months
    GlobalHistoryFilterPeriodType.LAST_30_DAYS -> ResourceIds.periodLast30Days
    GlobalHistoryFilterPeriodType.CUSTOM_PERIOD -> ResourceIds.periodCustom
    GlobalHistoryFilterPeriodType.ALL_TIME -> ResourceIds.periodAllTime
}
