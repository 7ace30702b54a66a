package com.calnono.flame.components.view.v2.list.interactivelistitem

/**
 * Expansion state of the additional info content.
 */
enum class AdditionalInfoExpansionState {
    /**
     * ListItemStyle defaults to COLLAPSED.
     */
    EXPANDED,

    COLLAPSED
}
