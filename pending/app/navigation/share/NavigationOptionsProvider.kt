/*
 * Styles a navigation option by running the default StyleApplier apply and then applyNavigation on
 * the returned view. This is the same chain as in NavigationCategoryOptions.
 */
package app.navigation.share

import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

interface NavigationOptionsProvider : StyleApplier<NavigationOption> {

    override fun apply(option: NavigationOption, view: CommonOptionView): CommonOptionView {
        return super.apply(option, view)
            .applyNavigation(option)
    }
}
