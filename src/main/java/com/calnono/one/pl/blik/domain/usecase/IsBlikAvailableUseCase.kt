/*
 * Answers availability by delegating straight to BlikApiService.isBlikActive(), with nothing
 * cached.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService

class IsBlikAvailableUseCase(private val blikRepository: BlikApiService) {
    fun isBlikAvailable(): Boolean =
        blikRepository.isBlikActive()
}
