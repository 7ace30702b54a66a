package com.calnono.flame.components.view.v2.dropdown

/**
 * The state a caller gives a dropdown; each maps to one internal colour state (toInternalType).
 */
enum class FlameDropdownType {
    Enabled,
    Disabled,
    ReadOnly,
    Error,
    Success,
    Active
}
