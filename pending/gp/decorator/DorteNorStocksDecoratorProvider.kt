/*
 * Dagger Factory for DorteNorStocksDecoratorImpl. Each get() pulls a LocalizedStrings from the
 * Provider and builds a new decorator through createDecorator, with no instance cached. The static
 * createProvider and createDecorator wrap the constructors, so callers can build either the
 * factory or a decorator directly.
 */
package gp.decorator

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

class DorteNorStocksDecoratorProvider(
    private val stringLoader: Provider<LocalizedStrings>,
): Factory<DorteNorStocksDecorator.DorteNorStocksDecoratorImpl> {
    override fun get(): DorteNorStocksDecorator.DorteNorStocksDecoratorImpl {
        return createDecorator(
            stringLoader = stringLoader.get()
        )
    }

    companion object {
        @JvmStatic
        fun createProvider(
            stringLoader: Provider<LocalizedStrings>,
        ): DorteNorStocksDecoratorProvider {
            return DorteNorStocksDecoratorProvider(
                stringLoader = stringLoader,
            )
        }

        @JvmStatic
        fun createDecorator(
            stringLoader: LocalizedStrings,
        ): DorteNorStocksDecorator.DorteNorStocksDecoratorImpl {
            return DorteNorStocksDecorator.DorteNorStocksDecoratorImpl(
                stringLoader = stringLoader,
            )
        }
    }
}
