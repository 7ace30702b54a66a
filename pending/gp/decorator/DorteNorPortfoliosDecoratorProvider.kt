/*
 * Dagger Factory that builds DorteNorPortfoliosDecoratorImpl from a Provider of LocalizedStrings.
 * Each get() asks the Provider for a loader and passes it to createDecorator, so each call yields
 * a new decorator and none is cached here. The static createProvider and createDecorator wrap the
 * two constructors for direct use.
 */
package gp.decorator

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class DorteNorPortfoliosDecoratorProvider(
    private val stringLoader: Provider<LocalizedStrings>,
): Factory<DorteNorPortfoliosDecorator.DorteNorPortfoliosDecoratorImpl> {
    override fun get(): DorteNorPortfoliosDecorator.DorteNorPortfoliosDecoratorImpl {
        return createDecorator(
            stringLoader = stringLoader.get()
        )
    }

    companion object {
        @JvmStatic
        fun createProvider(
            stringLoader: Provider<LocalizedStrings>,
        ): DorteNorPortfoliosDecoratorProvider {
            return DorteNorPortfoliosDecoratorProvider(
                stringLoader = stringLoader,
            )
        }

        @JvmStatic
        fun createDecorator(
            stringLoader: LocalizedStrings,
        ): DorteNorPortfoliosDecorator.DorteNorPortfoliosDecoratorImpl {
            return DorteNorPortfoliosDecorator.DorteNorPortfoliosDecoratorImpl(
                stringLoader = stringLoader,
            )
        }
    }
}
