/*
 * Dagger factory pair for SelveRiaTitleGenerator. create wraps a formatter provider into a
 * factory, and get() takes a formatter from that provider and passes it to createGenerator.
 * createGenerator builds the generator directly and can also be called without a provider.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import annotations.MethodMarker
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.TaxPeriodCodeFormatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for SelveRiaTitleGenerator. Each get() builds a new generator with a formatter
 * taken fresh from the provider.
 */
class SelveRiaTitleGeneratorFactory(
    private val prepareSelveRiaPeriodDataUseCase: Provider<TaxPeriodCodeFormatter>
) : Factory<SelveRiaTitleGenerator> {
    override fun get(): SelveRiaTitleGenerator {
        return createGenerator(prepareSelveRiaPeriodDataUseCase.get())
    }

    companion object Creator {
        @MethodMarker
        fun create(prepareSelveRiaPeriodDataUseCase: Provider<TaxPeriodCodeFormatter>): SelveRiaTitleGeneratorFactory {
            return SelveRiaTitleGeneratorFactory(
                prepareSelveRiaPeriodDataUseCase = prepareSelveRiaPeriodDataUseCase
            )
        }

        @MethodMarker
        fun createGenerator(prepareSelveRiaPeriodDataUseCase: TaxPeriodCodeFormatter): SelveRiaTitleGenerator {
            return SelveRiaTitleGenerator(
                prepareSelveRiaPeriodDataUseCase = prepareSelveRiaPeriodDataUseCase
            )
        }
    }
}
