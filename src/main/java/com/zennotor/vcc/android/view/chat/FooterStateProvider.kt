package com.zennotor.vcc.android.view.chat

import java.util.HashMap

class FooterStateProvider {

    private val footerStatesMap = HashMap<String?, Boolean>()

    /**
     * Ids never set, and a null id, count as hidden.
     */
    fun isFooterVisible(id: String?): Boolean = footerStatesMap[id] ?: false

    fun setFooterState(id: String, visibility: Boolean) {
        footerStatesMap[id] = visibility
    }
}
