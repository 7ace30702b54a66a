/*
 * Styles a navigation option view in two stages: the common binder fills the view first, then the
 * Poland decorator adjusts that bound view.
 */
package app.navigation.deeplink

import app.navigation.binding.NavigationOptionViewBinder
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

class ChainedOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : StyleApplier<NavigationOption> {

    override fun applyStyle(
        item: NavigationOption,
        optionView: CommonOptionView
    ): CommonOptionView {
        // The binder's returned view, not the original optionView, is the one that gets decorated.
        return polandOptionDecorator.decorate(
            item, commonOptionDecorator.bindView(item, optionView)
        )
    }
}
