package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory that builds a SelveRiaModelMapper, not a title; the generator is fetched from
 * the provider on every get(), so each call yields a new mapper.
 */
class SelveRiaTitleFactory(private val selveRiaTitleGenerator: Provider<SelveRiaTitleGenerator>) :
    Factory<SelveRiaModelMapper> {
    override fun get(): SelveRiaModelMapper {
        return createTitle(selveRiaTitleGenerator.get())
    }

    companion object Creator {
        @MethodMarker
        fun create(selveRiaTitleGenerator: Provider<SelveRiaTitleGenerator>): SelveRiaTitleFactory {
            return SelveRiaTitleFactory(
                selveRiaTitleGenerator = selveRiaTitleGenerator
            )
        }

        @MethodMarker
        fun createTitle(selveRiaTitleGenerator: SelveRiaTitleGenerator): SelveRiaModelMapper {
            return SelveRiaModelMapper(
                titleGenerator = selveRiaTitleGenerator
            )
        }
    }
}
