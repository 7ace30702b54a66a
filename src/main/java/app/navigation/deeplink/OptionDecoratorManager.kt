/*
 * Puts feature-specific option decorators and a core fallback behind a single OptionDecorator
 * binding. A non-null result means the option was handled; if every feature decorator returns
 * null, the core decorator's result, null included, is returned unchanged.
 */
package app.navigation.deeplink

import kotlin.Unit as DecorationResult
import app.navigation.binding.OptionDecorator
import app.shortcut.CommonOptionView
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
public class OptionDecoratorManager(
    private val coreOptionDecoratorManager: @JvmSuppressWildcards OptionDecorator,
    private val featureOptionDecoratorManager: @JvmSuppressWildcards Set<OptionDecorator>,
) : OptionDecorator {
    // The first feature decorator that handles the option wins; otherwise the core decorator is used.
    override fun decorate(navigationOption: NavigationOption, optionView: CommonOptionView): DecorationResult? {
        // Every decorator receives the same optionView, so one that modifies it and then returns
        // null leaves those changes for the next one.
        for (featureDecorator in featureOptionDecoratorManager) {
            val result = featureDecorator.decorate(navigationOption, optionView)
            if (result != null) return result
        }
        return coreOptionDecoratorManager.decorate(navigationOption, optionView)
    }
}
