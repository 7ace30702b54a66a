/*
 * Draws a bottom-sheet list for choosing how often a standing order repeats. The caller passes the
 * current type and the choices. Each choice is mapped to a TransferOnePeriodicityType to get its
 * label, is marked selected when it equals the current type, and is shown through flameOptionList.
 * A tap turns the row index back into its PeriodicityType and passes it to onItemSelected. The
 * view keeps no state of its own, so the caller must update type for the selection to move.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype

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
import app.option.item.StringFormatter
import app.resources5.ResourceIds2
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicityType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.optionlist.flameOptionList
import theme.FlameTheme

@Composable
fun SendMoneyPeriodicityTypeBottomSheetView(
    type: PeriodicityType,
    list: List<PeriodicityType>,
    onItemSelected: (item: PeriodicityType) -> Unit,
    theme: FlameTheme
) {
    // The nested-scroll interop connection lets scrolling inside this column coordinate with the
    // enclosing Android View hierarchy.
    Column(
        modifier = Modifier
            .background(theme.decisionColors.background())
            .padding(horizontal = theme.spacing.medium)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        // The accessibility tag joins the title and a suffix string with a comma, so the title
        // string is loaded twice: once for display and once for the tag.
        Text(
            text = StringLoader.getString(ResourceIds2.periodicityTypeTitle),
            modifier = Modifier.tag(
                identifier = "${StringLoader.getString(ResourceIds2.periodicityTypeTitle)},${StringLoader.getString(ResourceIds2.periodicityTypeTitleSuffix)}"
            ),
            textAlign = TextAlign.Start,
            style = theme.decisionTypography.textStyle(true)
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        val options = list.map { item ->
            val transferType = TransferOnePeriodicityType.fromPeriodicityType(item)
            OptionItemDataBuilder().apply {
                title = StringLoader.getString(transferType.value)
                // Equality with type decides the check mark: if type is not in list, no row is
                // selected, and if list holds duplicates, every copy is marked.
                selected = item == type
            }.build()
        }

        val accessibility = OptionItemAccessibilityBuilder().apply {
            importantForAccessibility = true
            fontScaling = true
        }.build()

        val decoration = OptionItemDecorationBuilder().apply {
            this.type = StringFormatter().apply {
                enabled = true
            }.build()
        }.build()

        val interaction = OptionItemInteractionBuilder().apply {
            // The index refers to list because options was built from it in the same order, with
            // one row per item; for example, tapping the third row sends list[2].
            onSelected = { index, _ -> onItemSelected(list[index]) }
        }.build()

        flameOptionList(
            options = options,
            accessibility = accessibility,
            decoration = decoration,
            interaction = interaction
        )

        Spacer(modifier = Modifier.height(theme.spacing.large))
    }
}
