/*
 * Shows one boolean feature flag as a full-width row with its key as the label and a small switch.
 * BooleanFeatureFlagItem feeds the flag into BooleanListItem, which reports a tap on the row or on
 * the switch through the same callback. The row only displays the checked value it is given, so it
 * changes only when the caller supplies a new flag.
 */
package com.calnono.one.featureflags.ui.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.components.view.selectable.ToggleSwitchContent
import com.calnono.flame.components.view.selectable.ToggleSwitchSize
import app.featureflag.AbstractFeatureFlag
import app.hyperlink.OneTextStyle

@Composable
private fun BooleanFeatureFlagItem(
    flag: AbstractFeatureFlag.BooleanFlag,
    onToggle: (String, Boolean) -> Unit
) {
    BooleanListItem(
        label = flag.key,
        checked = flag.value,
        // Always requests the opposite of the stored value, whatever state the row reports
        onCheckedChange = {
            onToggle(flag.key, !flag.value)
        }
    )
}

@Composable
private fun BooleanListItem(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // toggleable comes before padding, so the padding is part of the tap area and a tap anywhere
    // in the row reports the change with the Switch role.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = OneTextStyle.style(true)
        )

        // The switch ignores the value it reports and passes !checked, so it requests the same
        // value as a tap on the row; the tag turns the label "dark mode" into "switch_dark_mode".
        ToggleSwitchContent(
            state = if (checked) ToggleState.Active else ToggleState.Inactive,
            size = ToggleSwitchSize.SMALL,
            onCheckedChange = { newValue ->
                onCheckedChange(!checked)
            },
            testTag = "switch_${label.replace(" ", "_")}"
        )
    }
}
