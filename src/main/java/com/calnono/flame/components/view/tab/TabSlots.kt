/*
 * Keys that keep the tab, divider and indicator subcompositions separate.
 */
package com.calnono.flame.components.view.tab

internal enum class TabSlots { TABS, DIVIDER, INDICATOR }
