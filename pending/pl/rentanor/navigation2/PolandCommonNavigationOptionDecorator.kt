/*
 * Decorates a navigation option view in two layers. A view bound from the item alone goes through
 * the NavigationOptionsProvider default decoration, and that result goes to the Poland-specific
 * decorator, whose return value is the final view.
 */
package pl.rentanor.navigation2

import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.sendmoney.mapping.NavigationOptionsProvider
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@ContributesBinding(scope = AppScope::class)
class PolandCommonNavigationOptionDecorator(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : NavigationOptionsProvider {
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val shortcut = super.decorate(item, commonOptionDecorator.bindView(item, null))
        return polandOptionDecorator.decorate(item, shortcut)
    }
}
