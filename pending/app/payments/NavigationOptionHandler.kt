/*
 * Declares a StyleApplier for NavigationOption values, bound into AppScope through an Impl that
 * overrides nothing, plus one shared intercept helper.
 */
package app.payments

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.shortcut.CommonOptionView
import app.shortcut.StyleApplier

interface NavigationOptionHandler : StyleApplier<NavigationOption> {

    @ContributesBinding(AppScope::class)
    class NavigationOptionHandlerImpl : NavigationOptionHandler

    object NavigationOptionHandlerDefaults {
        fun intercept(
            handler: NavigationOptionHandler,
            option: NavigationOption,
            view: CommonOptionView,
        ): CommonOptionView {
            // Adds no logic of its own: the returned view is whatever the generic StyleApplier
            // default produces for the same handler, option and view.
            return StyleApplier.StyleApplierDefaults.intercept(handler, option, view)
        }
    }
}
