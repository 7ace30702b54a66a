/*
 * Translates each public FlameDropdownType into the same-named DropdownColors value used
 * internally; because the when is the return value it must stay exhaustive, so a new type needs a
 * branch here.
 */
package com.calnono.flame.components.view.v2.dropdown

import com.calnono.flame.components.view.v2.dropdown.ActionExecutor as DropdownColors

internal fun FlameDropdownType.toInternalType(): DropdownColors {
    return when (this) {
        FlameDropdownType.Enabled -> DropdownColors.Enabled
        FlameDropdownType.Disabled -> DropdownColors.Disabled
        FlameDropdownType.ReadOnly -> DropdownColors.ReadOnly
        FlameDropdownType.Error -> DropdownColors.Error
        FlameDropdownType.Success -> DropdownColors.Success
        FlameDropdownType.Active -> DropdownColors.Active
    }
}
