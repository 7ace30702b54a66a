/*
 * Draws one full-width row with a labelled checkbox and an action link. Both are driven entirely
 * by the caller: the checked state comes in as a parameter, changes go back out through
 * onCheckedChange, and taps on the link call onClick. All visible and spoken texts are looked up
 * in the passed LocalizedStrings. Each component is set up by filling a builder with apply and
 * calling build, and the results are passed to the design-system composables.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui.view

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox

/**
 * Keeps no state of its own, so the shown tick comes only from checked; after onCheckedChange the
 * caller has to pass the new value back in for the change to appear.
 */
@Composable
fun ReadAllViewContent(
    checked: Boolean,
    resources: LocalizedStrings,
    onCheckedChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // SpaceBetween puts the checkbox at the start and the link at the end, and Top alignment keeps
    // both on the first line when the checkbox label wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Checkbox
        val checkBoxData = CheckBoxDataBuilder().apply {
            text = resources.getString(ResourceIds.readAllCheckboxLabel)
            isChecked = checked
        }.build()

        val checkboxInteractionSpec = CheckBoxInteractionBuilder().apply {
            // Forwards the new boolean from the checkbox unchanged.
            onChecked = { onCheckedChange.invoke(it) }
        }.build()

        // fillMaxWidth(0.5f) limits the checkbox to half the row width, which leaves the other
        // half for the link.
        flameCheckBox(
            data = checkBoxData,
            modifier = Modifier.fillMaxWidth(0.5f),
            interactionSpec = checkboxInteractionSpec,
        )

        // Button
        val decoration = ActionLinkDecorationBuilder().apply {
            type = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors
        }.build()

        val data = ActionLinkDataBuilder().apply {
            // The link label is turned into an AnnotatedString, as the link data expects.
            text = resources.getString(ResourceIds.readAllLinkLabel).toAnnotatedString()
        }.build()

        val interactionSpec = ActionLinkInteractionBuilder().apply {
            this.onClick = onClick
        }.build()

        val accessibility = ActionLinkAccessibilityBuilder().apply {
            // The same label text is reused as a plain-string content description, so screen
            // readers announce what is shown.
            contentDescription = resources.getString(ResourceIds.readAllLinkLabel).toString()
        }.build()

        FlameActionLink(data, decoration = decoration, interaction = interactionSpec, accessibility = accessibility)
    }
}
