/*
 * Pairs a tab's setup callback with a factory for that tab's fragment.
 */
package com.dorrebex.android.toolkit.tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

public data class TabConfig(
    val tabConfigurator: (TabLayout.Tab) -> Unit,
    val fragment: () -> Fragment,
)
