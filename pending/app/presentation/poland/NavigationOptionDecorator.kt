/*
 * Builds a navigation option's view in stages: a freshly bound view goes through the handler's
 * default interception and then the Poland decorator, and the floating chat banner also gets a
 * chat icon and tags.
 */
package app.presentation.poland

import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.payments.NavigationOptionHandler
import app.shortcut.CommonOptionView
import chat.ChatIcons
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Anvil binds this in app scope in place of NavigationOptionHandlerImpl.
 */
@ContributesBinding(
    replaces = [NavigationOptionHandler.NavigationOptionHandlerImpl::class],
    scope = AppScope::class
)
class NavigationOptionDecorator(
    private val spainOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
): NavigationOptionHandler {
    override fun intercept(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        val result = super.intercept(
            item = item,
            optionView = commonOptionDecorator.bindView(item, null)
        )
        spainOptionDecorator.decorate(item,result).apply {
            if (item.navigation == GpNavigation.GP_FLOATING_BANNER) {
                setIcon(ChatIcons.floatingButtonIcon)
                setButtonTag("floatingButton_chat")
                setTag("chat")
            }
            // Returns from intercept itself with the decorated view, on every path.
            return this
        }
    }
}
