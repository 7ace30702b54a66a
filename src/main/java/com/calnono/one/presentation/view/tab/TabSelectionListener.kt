/*
 * Forwards the position of each newly selected tab to the component's onSelectionChanged;
 * reselections, unselections and null tabs are ignored.
 */
package com.calnono.one.presentation.view.tab

import com.google.android.material.tabs.TabLayout

internal class TabSelectionListener(
    private val component: CustomTabComponent
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            component.onSelectionChanged?.invoke(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
