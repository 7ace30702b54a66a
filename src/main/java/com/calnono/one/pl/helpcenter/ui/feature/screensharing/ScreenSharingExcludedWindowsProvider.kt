/*
 * Supplies screen-sharing settings: a title, an optional message, a set of GarraTraTypes, and the
 * two fragment class sets that ScreenSharingExcludedWindows checks against.
 */
package com.calnono.one.pl.helpcenter.ui.feature.screensharing

import androidx.fragment.app.Fragment
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes

interface ScreenSharingExcludedWindowsProvider {
    val title: String
    val message: String?
    val garraTraTypes: Set<GarraTraTypes>
    val excludedFragmentTypes: Set<Class<out Fragment>>
    val alwaysExcludedFragmentTypes: Set<Class<out Fragment>>
}
