/*
 * Creates InsuranceDecoratorImpl for dependency injection. Each get() call resolves the
 * LocalizedStrings provider and returns a fresh decorator, so instances are not reused. create
 * wraps a provider, and newInstance builds a decorator from a ready LocalizedStrings.
 */
package gp.decorator

import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

class InsuranceDecoratorFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<DorteNorInsurancesDecorator.InsuranceDecoratorImpl> {

    override fun get(): DorteNorInsurancesDecorator.InsuranceDecoratorImpl {
        return newInstance(stringLoader.get())
    }

    companion object {
        @JvmStatic
        fun create(stringLoader: Provider<LocalizedStrings>): InsuranceDecoratorFactory {
            return InsuranceDecoratorFactory(stringLoader)
        }

        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings): DorteNorInsurancesDecorator.InsuranceDecoratorImpl {
            return DorteNorInsurancesDecorator.InsuranceDecoratorImpl(stringLoader)
        }
    }
}
