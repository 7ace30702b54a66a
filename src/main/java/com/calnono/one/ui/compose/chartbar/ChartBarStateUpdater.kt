/*
 * Stores each index it is called with in the selectedBarIndex int state, replacing the previous
 * selection.
 */
package com.calnono.one.ui.compose.chartbar

import androidx.compose.runtime.MutableIntState as c0_2
internal class ChartBarStateUpdater(
    private val selectedBarIndex: c0_2
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedBarIndex.intValue = index
    }
}
