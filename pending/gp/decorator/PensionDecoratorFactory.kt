/*
 * Creates PensionDecoratorImpl for dependency injection. Each get() call asks the provider for
 * LocalizedStrings and hands it to newInstance, giving a new decorator per call. create only wraps
 * the provider in a new factory.
 */
package gp.decorator

import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

class PensionDecoratorFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<DorteNorPensionsDecorator.PensionDecoratorImpl> {

    override fun get(): DorteNorPensionsDecorator.PensionDecoratorImpl {
        return newInstance(stringLoader.get())
    }

    companion object {
        @JvmStatic
        fun create(stringLoader: Provider<LocalizedStrings>): PensionDecoratorFactory {
            return PensionDecoratorFactory(stringLoader)
        }

        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings): DorteNorPensionsDecorator.PensionDecoratorImpl {
            return DorteNorPensionsDecorator.PensionDecoratorImpl(stringLoader)
        }
    }
}
