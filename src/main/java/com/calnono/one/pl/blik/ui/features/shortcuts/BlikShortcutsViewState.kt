package com.calnono.one.pl.blik.ui.features.shortcuts

import com.calnono.one.pl.blik.domain.usecase.BlikMenuOption
import com.calnono.one.pl.blik.domain.usecase.BlikSettingType

/**
 * View state for BLIK Shortcuts screen.
 *
 * @property options shortcut setting types grouped by menu option.
 */
data class BlikShortcutsViewState(
    val options: Map<BlikMenuOption, List<BlikSettingType>>
) {

    companion object {
        /**
         * Start state with no menu options; as a data class it equals any state built with
         * an empty map.
         */
        fun empty() = BlikShortcutsViewState(options = emptyMap())
    }
}
