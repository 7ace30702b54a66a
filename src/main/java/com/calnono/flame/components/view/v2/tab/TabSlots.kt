/*
 * Slot ids that FlameTabColumn uses to subcompose tabs, dividers and indicator.
 */
package com.calnono.flame.components.view.v2.tab

internal enum class TabSlots {
    TABS,
    DIVIDER,
    INDICATOR,
}
