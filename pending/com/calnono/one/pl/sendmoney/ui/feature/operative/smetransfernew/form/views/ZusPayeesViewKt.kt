/*
 * Lists ZUS payees as vertical radio-style selectors under a header, and builds the bottom sheet
 * fragment that hosts them. ZusPayeesView keeps no selection state of its own. The caller passes
 * in the selected item, receives taps through onPayeeSelected, and must recompose with the new
 * selection to move the highlight. createZusPayeesBottomSheet only creates the fragment and sets
 * its title and subtitle resources; showing it is up to the caller.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.createOneBottomSheet
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import com.calnono.one.pl.ui.extension.formatIbanNumber
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import app.accounts2.BankAccountItem
import resources.ResourceIds
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import selector.FlameSelectorContentBuilder
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import theme.FlameTheme
import uiutils.annotated

@Composable
public fun ZusPayeesView(
    theme: FlameTheme,
    payees: List<BankAccountItem>,
    selected: BankAccountItem?,
    onPayeeSelected: (BankAccountItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = StringLoader.getString(StringLoader.getString(resId = ResourceIds.payeesHeader)),
            style = theme.typography.sheetHeader(true)
        )
        Spacer(Modifier.height(24.dp))
        // Each payee gets one selector followed by an 8 dp spacer, so a spacer also follows the
        // last row. An empty list shows only the header and the 24 dp gap.
        payees.forEach { payee ->
            val content = FlameSelectorContentBuilder().apply {
                title = annotated(payee.name)
                description = formatIbanNumber(payee.number)
            }.build()
            val decoration = FlameSelectorDecorationBuilder().apply {
                // Only trusted payees get an icon; a null icon leaves the row without one.
                icon = if (payee.isTrusted) FlameImage.Resource(DrawableIds.trustedAccount) else null
                iconSize = 48.dp
                // When selected is null, every row is Default and its radio is unchecked.
                // selectorState matches payees by id, while the radio flag compares whole items
                // with ==.
                selectorState = if (payee.id == selected?.id) SelectorMode.Selected else SelectorMode.Default
                selectorType = CheckStyle.RadioButton2(payee == selected)
            }.build()
            // Every row gets the same content description and the same two state texts.
            val accessibility = AnnotatedAccessibilityBuilder().apply {
                contentDescription = StringLoader.getString(resId = ResourceIds.payeeContentDescription).text
                selectedStateDescription = StringLoader.getString(resId = ResourceIds.payeeSelectedState).toString()
                defaultStateDescription = StringLoader.getString(resId = ResourceIds.payeeDefaultState).toString()
            }.build()
            val interactions = FlameSelectorInteractionBuilder().apply {
                // Each lambda captures its own payee, so a tap reports the row that was tapped.
                onClick = {
                    onPayeeSelected(payee)
                }
            }.build()

            FlameSelectorVertical(
                content,
                decoration = decoration,
                interaction = interactions,
                accessibility = accessibility
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

public fun createZusPayeesBottomSheet(): OneBottomSheetFragment<ZusSmePayeesBottomSheetFragment> {
    // The sheet is typed to ZusSmePayeesBottomSheetFragment, and its title and subtitle come from
    // fixed resources.
    val fragment = createOneBottomSheet(ZusSmePayeesBottomSheetFragment::class.java)
    fragment.setTitleRes(ResourceIds.payeesSheetTitle)
    fragment.setSubtitleRes(ResourceIds.payeesSheetSubtitle)
    return fragment
}
