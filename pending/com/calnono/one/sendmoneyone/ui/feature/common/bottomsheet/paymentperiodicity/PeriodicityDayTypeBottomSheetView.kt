/*
 * Draws a bottom sheet that lists periodic day types as a single-choice option list, with the
 * entry equal to type marked as selected. Each entry's label comes from
 * TransferOnePeriodicDayType.from, and a tap is reported back as the matching PeriodicDayType
 * through onSelected. No selection state is kept here, so the mark moves only when the caller
 * recomposes with a new type.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.style.TextAlign
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder
import optionitem.StringFormatter
import resources.ResourceIds
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicDayType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import optionlist.flameOptionList
import theme.FlameTheme

@Composable
fun DayTypeBottomSheetView(
    type: PeriodicDayType,
    list: List<PeriodicDayType>,
    onSelected: (PeriodicDayType) -> Unit,
    theme: FlameTheme,
) {
    Column(
        modifier = Modifier
            .background(theme.decisionColors.background())
            .padding(horizontal = theme.spacing.medium)
            // lets the sheet's nested scrolling cooperate with the hosting view
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top and middle spacers use the medium spacing and the bottom one uses the large
        // spacing, which spaces out the title, the list and the sheet edge.
        Spacer(Modifier.height(theme.spacing.medium))
        Text(
            text = StringLoader.getString(ResourceIds.periodicityDayTypeTitle),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.title(true),
        )
        Spacer(Modifier.height(theme.spacing.medium))
        // map keeps the order of list, so position N in the option list is always list[N], which
        // the click handler relies on.
        flameOptionList(
            list
                .map { day ->
                    val periodicityDayType = TransferOnePeriodicDayType.from(day)
                    OptionItemDataBuilder().apply {
                        title = StringLoader.getString(periodicityDayType.value)
                        // Marking is by equality with type, so if type is not in list no item is
                        // marked, and duplicates of type would all be marked.
                        selected = day == type
                    }.build()
                },
            accessibility = OptionItemAccessibilityBuilder().apply {
                selectable(true)
                singleSelection(true)
            }.build(),
            decoration = OptionItemDecorationBuilder().apply {
                formatter(StringFormatter().apply { visible(true) }.build())
            }.build(),
            interaction = OptionItemInteractionBuilder().apply {
                // The index is turned back into the domain value by indexing list, and the second
                // callback argument is ignored.
                onItemClick { index, _ -> onSelected(list[index]) }
            }.build(),
        )
        Spacer(Modifier.height(theme.spacing.large))
    }
}
