/*
 * Contributed as the app-scope OptionDecorator, it calls each decorator of the injected set in
 * iteration order. It returns the first non-null result and skips the rest. It returns null when
 * the set is empty or every decorator returns null.
 */
package app.navigation.binding

import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding
import kotlin.Unit as DecorationResult
import injection.config.AppScope
import app.shortcut.CommonOptionView

@AppScope
@ContributesBinding(scope = AppScope::class)
class CompositeOptionDecorator(private val featureOptionDecoratorManager: Set<OptionDecorator>) : OptionDecorator {
    override fun decorate(navigationOption: NavigationOption, optionView: CommonOptionView): DecorationResult? {
        featureOptionDecoratorManager.forEach {
            val decoratorResponse = it.decorate(navigationOption, optionView)
            // Example: with A returning null, B returning Unit and C after them, A and B run, C is
            // never called, and the result is Unit.
            if (decoratorResponse != null) return decoratorResponse
        }
        return null
    }
}
