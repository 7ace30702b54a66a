/*
 * Shows a filter field as an always-enabled Flame dropdown with the caller's label and value, and
 * passes taps to onClick. It keeps no state of its own, so the caller must open any picker and
 * recompose with the new value.
 */
package com.calnono.one.ui.compose.product.type

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDecorationBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownType
import theme.FlameTheme

@Composable
fun TypeFilterInput(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    tag: String = "TransactionTypeFilter",
    onClick: () -> Unit = {},
    theme: FlameTheme = FlameConfigState.config
) {
    // Each option group is set through its builder's setters inside apply, then fixed with
    // build().
    return FlameDropdown(
        accessibility = DropdownAccessibilityBuilder().apply {
            setFontScaling(true)
            setImportantForAccessibility(true)
        }.build(),
        data = DropdownDataBuilder().apply {
            // The value is wrapped afresh on every recomposition, so the shown text always follows
            // the caller's string.
            setTextValue(TextFieldValue(value))
            setLabelText(label)
        }.build(),
        decoration = DropdownDecorationBuilder().apply {
            // No parameter changes this, so callers can't disable the field or show help text.
            setType(FlameDropdownType.Enabled)
            setHelpEnabled(false)
        }.build(),
        interaction = FlameDropdownInteractionBuilder().apply {
            // With the default no-op lambda, a tap does nothing.
            setOnClickAction(onClick)
        }.build(),
        modifier = modifier,
        testTag = tag,
        theme = theme
    )
}
