/*
 * Dagger factory that builds a PeriodFormStateMapper from two providers. get() reads both
 * providers on every call and passes the results to createMapper. create wraps the providers in a
 * factory. createMapper builds a mapper directly from ready instances.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings as StringLoader
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.PeriodLabelFormatter as TaxPeriodStringLoader

class PeriodFormStateMapperFactory(
    private val taxStringLoaderProvider: Provider<TaxPeriodStringLoader>,
    private val stringLoaderProvider: Provider<StringLoader>
) : Factory<PeriodFormStateMapper> {

    /**
     * No instance is cached: every call fetches both dependencies again and returns a new mapper.
     */
    override fun get(): PeriodFormStateMapper {
        return createMapper(
            taxStringLoader = taxStringLoaderProvider.get(),
            stringLoader = stringLoaderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            taxStringLoaderProvider: Provider<TaxPeriodStringLoader>,
            stringLoaderProvider: Provider<StringLoader>
        ): PeriodFormStateMapperFactory {
            return PeriodFormStateMapperFactory(taxStringLoaderProvider, stringLoaderProvider)
        }

        @JvmStatic
        fun createMapper(
            taxStringLoader: TaxPeriodStringLoader,
            stringLoader: StringLoader
        ): PeriodFormStateMapper {
            return PeriodFormStateMapper(taxStringLoader, stringLoader)
        }
    }
}
