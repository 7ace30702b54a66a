/*
 * Dagger factory that builds an EncryptPinUseCase, taking the service from a Provider.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory
import app.blik.BlikApiService
import javax.inject.Provider

class EncryptPinUseCaseProvider(
    private val blikRepository: Provider<BlikApiService>
) : Factory<EncryptPinUseCase> {
    companion object {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>
        ) = EncryptPinUseCaseProvider(
            blikRepository
        )

        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService
        ) = EncryptPinUseCase(
            blikRepository
        )
    }


    /**
     * The Provider is asked on every get, so each call yields a new use case; newInstance serves
     * callers that already hold the service.
     */
    override fun get(): EncryptPinUseCase {
        return newInstance(
            blikRepository.get()
        )
    }
}
