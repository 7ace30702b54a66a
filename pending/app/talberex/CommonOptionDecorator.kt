/*
 * Produces a CommonOptionView for a NavigationOption by asking the injected
 * NavigationOptionViewBinder for a new view, called with null, and running it through
 * decorateDefaultView; Anvil binds the class as QuavaVioDecorator2 in AppScope.
 */
package app.talberex

import injection.config.AppScope
import app.navigation.binding.NavigationOptionViewBinder
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import navigation.options3.QuavaVioDecorator2

@ContributesBinding(AppScope::class)
class CommonOptionDecorator (
    private val commonOptionDecorator: NavigationOptionViewBinder
) : QuavaVioDecorator2 {
    override fun decorate(item: NavigationOption, optionView: CommonOptionView?): CommonOptionView = decorateDefaultView(item, commonOptionDecorator.decorate(item, null))
}
