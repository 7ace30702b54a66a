/*
 * Collects TabLayout tabs, adds them in order, and selects the one whose tag equals the remembered
 * selectedTabTag, falling back to the first. The selected tab's tag is saved through
 * StateRegistry. A restore replaces the remembered tag, so it only affects a build that runs
 * afterwards.
 */
package com.dorrebex.android.toolkit.tabs

import com.google.android.material.tabs.TabLayout
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import java.util.LinkedList

public class TabsBuilder(
    private val tabLayout: TabLayout,
    private var selectedTabTag: Any?,
    stateRestorer: StateRegistry,
    saveName: String?
) :
    StateSaver<Any?> {

    private val tabs = LinkedList<TabLayout.Tab>()

    public fun add(tab: TabLayout.Tab): TabsBuilder {
        tabs.add(tab)
        return this
    }

    public fun build() {
        var selectedIndex = 0
        tabs.forEachIndexed { index, tab ->
            val isSelected = tab.tag?.let { it == selectedTabTag } ?: false
            if (isSelected) {
                selectedIndex = index
            }
            tabLayout.addTab(tab, isSelected)
        }
        // Selects the matched index, or 0 when no tag matched. With duplicate tags, the last match
        // wins.
        tabLayout.getTabAt(selectedIndex)?.select()
    }

    override fun onRestoreInstanceState(savedInstanceState: Any?) {
        this.selectedTabTag = savedInstanceState
    }

    override fun onSaveInstanceState(): Any? {
        val tabLayout = tabLayout
        return tabLayout.getTabAt((tabLayout.selectedTabPosition))?.tag
    }

    init {
        // The key is the class name plus saveName, so a null saveName appends the text "null".
        stateRestorer.register(TabsBuilder::class.java.name + saveName, this)
    }

}
