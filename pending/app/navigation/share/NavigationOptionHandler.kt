/*
 * Adds destination tagging to option styling: the inherited StyleApplier styling runs first, then
 * applyNavigation stamps tags onto the view it returned.
 */
package app.navigation.share

import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

interface NavigationOptionHandler : StyleApplier<NavigationOption> {
    override fun applyStyle(option: NavigationOption, commonOptionView: CommonOptionView?): CommonOptionView =
        super.applyStyle(option, commonOptionView).applyNavigation(option)
}
