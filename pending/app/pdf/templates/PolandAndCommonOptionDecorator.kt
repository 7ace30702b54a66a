/*
 * Resolves a navigation option view in three steps. NavigationOptionViewBinder binds a fresh view,
 * the NavigationOptionProvider default resolveOption then processes it, and PolandOptionDecorator
 * decorates the result last. Anvil binds it in the app scope.
 */
package app.pdf.templates

import app.accounts.decorator.NavigationOptionProvider
import injection.config.AppScope
import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class PolandAndCommonOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : NavigationOptionProvider {

    /**
     * Poland decoration runs last, on the view the common binding and the default resolution
     * produced, and its result is returned.
     */
    override fun resolveOption(
        item: NavigationOption,
        optionView: CommonOptionView
    ): CommonOptionView {
        // The common decorator always starts from a fresh view; the incoming one is not reused.
        return polandOptionDecorator.decorate(
            navigationOption = item,
            view = super.resolveOption(
                item,
                commonOptionDecorator.bindView(
                    navigationOption = item,
                    view = null
                )
            )
        )
    }

}
