/*
 * Composable that draws the body of an info bottom sheet: a centered icon, a title, a description,
 * then an optional checkbox and an optional full-width confirm button. The checkbox and the button
 * share one remembered `checked` flag. The checkbox writes it through its change callback, and the
 * button reads it when it calls onConfirmChecked. When checkBoxText is empty, no checkbox is
 * drawn, the flag stays false, and confirming always reports false. An empty confirmButtonText
 * hides the button, which leaves no control here that calls onConfirmChecked.
 */
package com.calnono.one.pl.valsarex.ui.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexInfoBottomSheet.InfoBottomSheetData
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

@Composable
fun ValsarexInfoBottomSheetContent(
    data: InfoBottomSheetData,
    onConfirmChecked: (checkBoxChecked: Boolean) -> Unit
) {
    // remember keeps the flag across recompositions but resets it to false when the content leaves
    // composition. Confirming without touching the checkbox therefore passes false.
    var checked by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(FlameConfigState.config.colors.background)
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 24.dp,
            )
            .semantics(mergeDescendants = false) { },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.size(4.dp))
        // The icon is decorative: the empty contentDescription and the empty clearAndSetSemantics
        // block remove it from the accessibility tree, so screen readers skip it. data.icon is
        // loaded as a vector drawable resource id.
        Image(
            imageVector = ImageVector.vectorResource(id = data.icon),
            contentDescription = "",
            modifier = Modifier
                .size(98.dp, 98.dp)
                .clearAndSetSemantics {
                }
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = data.title,
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // The title is exposed as a heading so screen reader users can jump to it; its
                    // description is the same text that is displayed.
                    contentDescription = data.title
                    heading()
                },
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.title(true)
        )

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = data.description,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.body(true)
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The checkbox is built only when a label is supplied.
        if (data.checkBoxText.isNotEmpty() == true) {
            val interactionBuilder = CheckBoxInteractionBuilder()
            // Writing `checked` here triggers recomposition. The new value then goes back in
            // through isChecked below, so the checkbox always shows this state rather than keeping
            // its own.
            interactionBuilder.onCheckChange { checked = it }
            val interaction = interactionBuilder.build()
            val dataBuilder = CheckBoxDataBuilder()
            dataBuilder.label(data.checkBoxText)
            dataBuilder.isChecked(checked)
            val checkBoxData = dataBuilder.build()
            val accessibilityBuilder = CheckBoxAccessibilityBuilder()
            // Accessibility is switched on so the checkbox and its label are announced.
            accessibilityBuilder.enableAccessibility(true)
            FlameCheckBox(
                data = checkBoxData,
                interaction = interaction,
                checkBoxAccessibility = accessibilityBuilder.build()
            )
        }

        // The button is built only when a label is supplied. The same text is also passed to
        // PelmeTorAccessibility as its accessibility text.
        if (data.confirmButtonText.isNotEmpty() == true) {
            FlamePelmeTor(
                modifier = Modifier.padding(top = 16.dp),
                accessibility = PelmeTorAccessibility(true, data.confirmButtonText),
                data = PelmeTorData(
                    confirmButtonText = data.confirmButtonText
                ),
                decoration = ButtonDecoration(layout = ButtonLayout.FullWidth(true)),
                interaction = PelmeTorInteraction({
                    // `checked` is read through the state delegate at click time, so the value
                    // passed is the tick state at the moment of the click. For example, ticking
                    // the box and then tapping the button passes true.
                    onConfirmChecked(checked)
                })
            )
        }
    }
}
