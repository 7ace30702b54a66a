/*
 * Dagger factory for DepositDecoratorImpl: get reads a LocalizedStrings from the injected provider
 * and builds a new decorator through newInstance, while create only wraps the provider.
 */
package gp.decorator

import javax.inject.Provider
import app.resources5.LocalizedStrings
import dagger.internal.Factory
import gp.decorator.DepositDecorator.DepositDecoratorImpl

/**
 * This factory does no caching, so each get call returns a new instance.
 */
class DepositDecoratorProvider(
    private val stringLoaderProvider: Provider<LocalizedStrings>
) : Factory<DepositDecoratorImpl> {

    override fun get(): DepositDecoratorImpl {
        return newInstance(
            stringLoader = stringLoaderProvider.get()
        )
    }

    companion object {
        /**
         * JvmStatic exposes create and newInstance as static methods to Java callers.
         */
        @JvmStatic
        fun create(
            stringLoaderProvider: Provider<LocalizedStrings>
        ): DepositDecoratorProvider {
            return DepositDecoratorProvider(
                stringLoaderProvider = stringLoaderProvider
            )
        }

        @JvmStatic
        fun newInstance(
            stringLoader: LocalizedStrings
        ): DepositDecoratorImpl {
            return DepositDecoratorImpl(stringLoader)
        }
    }
}
