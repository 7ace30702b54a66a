package loan.detail.decorator

import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier
import com.calnono.one.domain.common.navigation.NavigationOption

/**
 * Decorador para opciones de navegacion/acciones.
 */
interface NavigationDecorator : StyleApplier<NavigationOption> {

    /**
     * Shared implementation so implementers can delegate instead of repeating the style-then-tags
     * chain.
     */
    object NavigationDefaults {

        /** applies the default style and then the navigation-specific view tags */
        fun applyNavigationStyle(decorator: NavigationDecorator, option: NavigationOption, view: CommonOptionView): CommonOptionView =
            StyleApplier.Defaults.apply(decorator, option, view).applyNavigation(option)
    }
}
