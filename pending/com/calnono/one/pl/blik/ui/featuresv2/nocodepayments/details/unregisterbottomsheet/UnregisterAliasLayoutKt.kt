/*
 * Draws the unregister-alias bottom sheet as a stateless centered column with a title, explanatory
 * text, a checkbox and a large action element. Every string has a COOKIE and an OTHER variant, and
 * browser picks between them. fraud only sets the checkbox's checked state, and user toggles go
 * out through onChecked, so the caller must pass the new value back in for the box to change.
 * onClick is wired to the final element.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import resources.R

@Composable
fun UnregisterAliasLayout(browser: Boolean, fraud: Boolean, onClick: () -> Unit, onChecked: (Boolean) -> Unit) {
    // The column fills the available height on the theme's primary-container surface colour and
    // stacks its children from the top.
    Column(
        modifier = Modifier.background(FlameConfigState.config.colors.surfaceOverColorPrimaryContainer).fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.semantics {
                heading()
            },
            text = StringLoader.getString(
                if (browser) R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_title_COOKIE
                else R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_title_OTHER,
            ),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.title1.bold(),
        )
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = StringLoader.getString(
                if (browser) R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_text_COOKIE
                else R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_text_OTHER,
            ),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.body.regular(),
        )
        FlameCheckBox(
            modifier = Modifier.padding(top = 16.dp),
            data = CheckBoxDataBuilder().apply {
                text(
                    StringLoader.getString(
                        if (browser) R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_checkbox_COOKIE
                        else R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_checkbox_OTHER,
                    ),
                )
                // The checked state comes straight from fraud, so the box shows whatever the
                // caller holds rather than keeping its own state.
                checked(fraud)
            }.build(),
            interaction = CheckBoxInteractionBuilder().apply { onCheckedChange(onChecked) }.build(),
        )
        // The 40 dp top padding separates the action from the checkbox; the finish PRIMARY string
        // is converted with toString for PelmeTorData's title.
        FlamePelmeTor(
            modifier = Modifier.padding(top = 40.dp, bottom = 8.dp),
            data = PelmeTorData(
                title = StringLoader.getString(
                    if (browser) R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_finish_PRIMARY_COOKIE
                    else R.string.dictionary_no_code_payments_unregister_alias_bottomsheet_finish_PRIMARY_OTHER,
                ).toString(),
            ),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true)),
            interaction = PelmeTorInteraction(onClick),
        )
    }
}
