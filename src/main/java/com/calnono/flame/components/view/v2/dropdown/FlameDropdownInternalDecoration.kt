package com.calnono.flame.components.view.v2.dropdown

import com.calnono.flame.components.view.v2.dropdown.ActionExecutor as DropdownColors

/** Internal decoration of a Dropdown: its internal [DropdownColors] type and whether help and centered text are enabled. */
internal data class FlameDropdownInternalDecoration(
    val internalType: DropdownColors,
    val isHelpEnabled: Boolean,
    val isCenteredTextEnabled: Boolean
)
