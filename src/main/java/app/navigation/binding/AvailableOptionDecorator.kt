/*
 * Wraps another StyleApplier. The wrapped styling runs first, and then, when availableOnly is set
 * and the option is available, the icon, text and background are switched to the highlight colors.
 */
package app.navigation.binding

import com.calnono.one.domain.common.navigation.NavigationOption
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import app.activity.result.ColorIds

class AvailableOptionDecorator(private val decorator: StyleApplier<NavigationOption>) :
    StyleApplier<NavigationOption> {

    /**
     * Starts false, so the highlight branch is skipped until this is true.
     */
    private var availableOnly: Boolean = false

    override fun applyStyle(
        item: NavigationOption,
        optionView: CommonOptionView?
    ): CommonOptionView {
        // The delegate runs first so that the highlight colors set below overwrite whatever it
        // chose.
        val view = decorator.applyStyle(item, optionView)
        if (availableOnly && item.isAvailable) {
            view.iconColor = ColorIds.highlightContentColor
            view.textColor = ColorIds.highlightContentColor
            view.bg = ColorIds.highlightBackgroundColor
        }
        return view
    }
}
