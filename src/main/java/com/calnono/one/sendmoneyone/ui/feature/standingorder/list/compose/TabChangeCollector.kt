package com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose

import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.model.StandingOrderTab
import kotlinx.coroutines.flow.FlowCollector

// Reports each emitted pager page as the matching tab.
internal class TabChangeCollector(private val onTabChanged: (StandingOrderTab) -> Unit) : FlowCollector<Int> {
    /**
     * The emitted page must be a valid entries index. The pager's page count guarantees this.
     */
    override suspend fun emit(value: Int) {
        onTabChanged(StandingOrderTab.values()[value])
    }
}
