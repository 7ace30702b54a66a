package app.navigation.deeplink

import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * An implementation that overrides decorate skips the default super call and map chain.
 */
public interface PolandOptionDecorator : StyleApplier<NavigationOption> {
    // Applies the default decoration first, then the Poland-specific styling on top of it.
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        return super.decorate(item, optionView).map(item)
    }
}
