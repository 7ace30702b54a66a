/*
 * Styles a navigation option view by binding it with the common binder, decorating it with the
 * Poland decorator, and then forcing a fixed background, colours, selectable foreground and an
 * inactive state.
 */
package app.navigation.deeplink

import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.navigation.binding.NavigationOptionViewBinder
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

class StyledOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : StyleApplier<NavigationOption> {

    override fun applyStyle(
        item: NavigationOption,
        optionView: CommonOptionView
    ): CommonOptionView {

        return commonOptionDecorator.bindView(item, optionView)
            .run { polandOptionDecorator.decorate(item, this) }
            .apply {
                setBg(DrawableIds.optionBackground)
                setIconColor(ColorIds.optionContent)
                setTextColor(ColorIds.optionContent)
                setSelectableForeground(ColorIds.optionSelectableForeground)
                setActive(false)
            }
    }
}
