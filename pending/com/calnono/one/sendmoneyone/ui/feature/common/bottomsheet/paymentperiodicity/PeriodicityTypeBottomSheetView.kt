/*
 * Draws a bottom sheet where the user picks a PeriodicityType from a single-choice option list,
 * with the entry equal to type marked. Labels come from TransferOnePeriodicityType.from, the title
 * carries a tag from tags, and a tap hands the chosen list element to onSelected. The view keeps
 * no selection of its own, so the caller decides which type to pass on the next recomposition.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import accessibility.tag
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
import app.sendmoney.tracking.TransferPeriodicityTags
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicityType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import optionlist.flameOptionList
import theme.FlameTheme

/**
 * tags defaults to a fresh TransferPeriodicityTags, so callers that pass none still get a tagged
 * title.
 */
@Composable
fun PeriodicityTypeBottomSheetView(
    type: PeriodicityType,
    list: List<PeriodicityType>,
    onSelected: (PeriodicityType) -> Unit,
    tags: TransferPeriodicityTags = TransferPeriodicityTags(),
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
        Spacer(Modifier.height(theme.spacing.medium))
        // Modifier.tag attaches tags.periodicity to the title so it can be looked up by that tag.
        Text(
            text = StringLoader.getString(ResourceIds.periodicityTypeTitle),
            modifier = Modifier.tag(tags.periodicity),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.title(true),
        )
        Spacer(Modifier.height(theme.spacing.medium))
        // The option list is rebuilt from list on every recomposition, and each entry's title is
        // loaded as a string resource.
        flameOptionList(
            list
                .map { periodicity ->
                    val periodicityType = TransferOnePeriodicityType.from(periodicity)
                    OptionItemDataBuilder().apply {
                        title = StringLoader.getString(periodicityType.value)
                        // Equality decides the mark: a type missing from list leaves nothing
                        // selected, and duplicates of it would all be marked.
                        selected = periodicity == type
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
                // The index maps straight back to list because map keeps its order, and the second
                // argument is unused.
                onItemClick { index, _ ->
                    onSelected(list[index])
                }
            }.build()
        )
        Spacer(Modifier.height(theme.spacing.large))
    }
}
