/*
 * Lets the inherited default bindView fill a navigation option's view, then passes that same view
 * to the injected OptionDecorator so it can restyle it, and returns the view. It is contributed as
 * the app-scope NavigationOptionViewBinder.
 */
package app.navigation.binding

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.shortcut.CommonOptionView

@AppScope
@ContributesBinding(scope = AppScope::class)
class ContributedOptionDecorator(private val optionDecoratorManager: OptionDecorator) :
    NavigationOptionViewBinder {
    override fun bindView(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val commonOptionView = super.bindView(item, optionView)
        // The decorate result is ignored, so any decoration has to happen by changing
        // commonOptionView directly.
        optionDecoratorManager.decorate(item, commonOptionView)
        return commonOptionView
    }
}
