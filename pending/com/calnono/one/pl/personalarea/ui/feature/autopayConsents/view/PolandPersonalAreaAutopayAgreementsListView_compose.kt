/*
 * Renders an autopay agreements section: a title, a description and a lazily built list with one
 * checkbox row per agreement. Each row's label, masked account hint, checked state and enabled
 * state come straight from its agreement. A tap only reports that agreement through onActionCheck,
 * so the caller holds all state and must supply a new list to change what is shown. Agreements
 * that are not approved get an error line under their checkbox.
 */
package com.calnono.one.pl.personalarea.ui.feature.autopayConsents.view

import app.agreement.AcceptedAutopayAgreement as AutopayAgreement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckBoxDecorationBuilder
import com.calnono.flame.components.view.v2.selectable.checkbox.CheckboxMode
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import kotlin.text.takeLast
import resources.ResourceIds

@Composable
fun PolandPersonalAreaAutopayAgreementsListView(
    list: List<AutopayAgreement>,
    onActionCheck: (AutopayAgreement) -> Unit
) {
    // Every spacing and text style is read from FlameConfigState when this composes, not
    // hard-coded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(FlameConfigState.getConfig().spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = StringLoader.getString(ResourceIds.autopayAgreementsTitle),
            modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.medium),
            style = FlameConfigState.getConfig().typography.title(true)
        )

        Text(
            text = StringLoader.getString(ResourceIds.autopayAgreementsDescription),
            modifier = Modifier.padding(top = FlameConfigState.getConfig().spacing.medium),
            style = FlameConfigState.getConfig().typography.subtitle(true)
        )

        // Each row also pads its own bottom by the small spacing, so after the last row the list
        // shows that gap plus this content padding.
        LazyColumn(
            modifier = Modifier
                .padding(top = FlameConfigState.getConfig().spacing.extraLarge)
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = FlameConfigState.getConfig().spacing.small)
        ) {
            // Rows are keyed by account, so account values must be unique within the list, because
            // Compose rejects a repeated key. The key also lets a row keep its identity when the
            // list is reordered.
            items(
                list,
                key = { it.account }
            ) { agreement ->
                val modifier = Modifier
                    .padding(bottom = FlameConfigState.getConfig().spacing.small)
                    .fillMaxWidth()
                // The new checked value is dropped. The checkbox shows approved from the list,
                // so a tap only takes visible effect once the caller supplies an updated list.
                val onChecked = { _: Boolean -> onActionCheck(agreement) }
                val interaction = CheckBoxInteractionBuilder().apply {
                    onCheckedChange(onChecked)
                }.build()
                val decoration = CheckBoxDecorationBuilder().apply {
                    // Only revocable agreements get an enabled checkbox; the rest are shown but
                    // cannot be toggled.
                    checkBoxMode(
                        if (agreement.revocable) {
                            CheckboxMode.Enabled
                        } else {
                            CheckboxMode.Disabled
                        }
                    )
                }.build()
                val data = CheckBoxDataBuilder().apply {
                    label(agreement.accountName)
                    // The hint shows only a masked tail of the account, so "12345678" is shown as
                    // "*5678".
                    hint(maskAccountNumber(agreement.account))
                    isChecked(agreement.approved)
                }.build()
                val accessibility = CheckBoxAccessibilityBuilder().apply {
                    // Every row is flagged as part of a group for accessibility.
                    isInGroup(true)
                }.build()

                flameCheckBox(data, modifier, decoration, interaction, accessibility)

                // The warning is emitted inside the same keyed item as its checkbox, so it appears
                // and disappears with that row.
                if (!agreement.approved) {
                    Text(
                        text = StringLoader.getString(ResourceIds.autopayAgreementNotApproved),
                        style = FlameConfigState.getConfig().typography.error(true)
                    )
                }
            }
        }
    }
}

/**
 * Values of four characters or fewer are kept whole behind the asterisk, so "12" becomes "*12".
 */
fun maskAccountNumber(value: String): String =
    value.maskAllButLastFour()

// Keeps only the last four characters, prefixed with an asterisk.
private fun String.maskAllButLastFour(): String = "*" + takeLast(4)
