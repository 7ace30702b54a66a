/*
 * Dagger factory that builds a new BlikAvailabilityChecker on each get, resolving the
 * BlikApiService provider only at that moment.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import app.blik.BlikApiService

class BlikAvailabilityCheckerFactory(
    private val blikRepository: a_2<BlikApiService>
) : e_2<BlikAvailabilityChecker> {

    override fun get(): BlikAvailabilityChecker {
        return createUseCase(blikRepository.get())
    }

    companion object {

        @JvmStatic
        fun create(blikRepository: a_2<BlikApiService>) = BlikAvailabilityCheckerFactory(blikRepository)

        @JvmStatic
        fun createUseCase(blikRepository: BlikApiService) = BlikAvailabilityChecker(blikRepository)

    }
}
