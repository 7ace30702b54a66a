/*
 * Chains two decorators by handing the view returned from the common binder, not the original
 * optionView, to the Poland decorator, so the Poland styling lands on top and its returned view is
 * what callers get.
 */
package app.navigation.deeplink

import app.navigation.binding.NavigationOptionViewBinder
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Navigation option decorator that applies the common decoration followed by the Poland-specific one.
 * */
public class ChainedOptionDecorator2(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : StyleApplier<NavigationOption> {
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val decoratedView = commonOptionDecorator.decorate(item, optionView)

        return polandOptionDecorator.decorate(item, decoratedView)
    }
}
