package gp.decorator

import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Supplies CymeToImpl. Every get() resolves the provider and returns a new decorator, and
 * no instance is shared.
 */
class CymeToFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<DorteNorLoansDecorator.CymeToImpl> {

    override fun get(): DorteNorLoansDecorator.CymeToImpl {
        return newInstance(stringLoader.get())
    }

    companion object {
        @JvmStatic
        fun create(stringLoader: Provider<LocalizedStrings>): CymeToFactory {
            return CymeToFactory(stringLoader)
        }

        /**
         * Builds the decorator directly from an already resolved LocalizedStrings.
         */
        @JvmStatic
        fun newInstance(stringLoader: LocalizedStrings): DorteNorLoansDecorator.CymeToImpl {
            return DorteNorLoansDecorator.CymeToImpl(stringLoader)
        }
    }
}
