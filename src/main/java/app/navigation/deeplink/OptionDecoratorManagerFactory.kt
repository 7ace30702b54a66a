/*
 * Dagger factory for OptionDecoratorManager: create only stores the two providers, and get reads
 * the core decorator and the feature decorator set at call time and passes them to newInstance.
 * Each call therefore builds a new manager from the providers' current values, and with an empty
 * feature set every option goes straight to the core decorator.
 */
package app.navigation.deeplink

import app.navigation.binding.OptionDecorator
import dagger.internal.Factory
import javax.inject.Provider

public class OptionDecoratorManagerFactory(
    private val coreOptionDecoratorManager: Provider<OptionDecorator>,
    private val featureOptionDecoratorManager: Provider<Set<OptionDecorator>>,
) : Factory<OptionDecoratorManager> {
    override fun get(): OptionDecoratorManager = newInstance(
        coreOptionDecoratorManager.get(),
        featureOptionDecoratorManager.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            coreOptionDecoratorManager: Provider<OptionDecorator>,
            featureOptionDecoratorManager: Provider<Set<OptionDecorator>>,
        ): OptionDecoratorManagerFactory = OptionDecoratorManagerFactory(coreOptionDecoratorManager,
        featureOptionDecoratorManager)

        @JvmStatic
        public fun newInstance(
            coreOptionDecoratorManager: OptionDecorator,
            featureOptionDecoratorManager: Set<OptionDecorator>,
        ): OptionDecoratorManager = OptionDecoratorManager(coreOptionDecoratorManager, featureOptionDecoratorManager)
    }
}
