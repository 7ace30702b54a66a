/*
 * Styles an option view in three passes: the common binder decorates it first, a BLIK_CODE option
 * then gets the BLIK icon with tinting turned off, and the Poland decorator runs last on the
 * returned view, so the BLIK changes sit between the two shared passes.
 */
package app.navigation.deeplink

import app.navigation.binding.NavigationOptionViewBinder
import app.res2.DrawableIds
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.blik.common.BlikNavigation

/**
 * Blik navigation option decorator that reuse common decoration and apply Blik specific branding.
 * */
public class BlikOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder,
) : StyleApplier<NavigationOption> {
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val decoratedView = commonOptionDecorator.decorate(item, optionView)

        decoratedView.apply {
            // Only BLIK_CODE options are changed here; any other option goes to the Poland
            // decorator exactly as the common binder left it.
            if (item.navigation == BlikNavigation.BLIK_CODE) {
                setIcon(DrawableIds.BLIK_ICON)
                setIconTintable(false)
            }
        }

        return polandOptionDecorator.decorate(item, decoratedView)
    }
}
