/*
 * Answers availability by delegating to BlikApiService.isBlikEnabled on every call, without
 * caching.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService

class BlikAvailabilityChecker(
    private val blikRepository: BlikApiService
) {
    fun isAvailable(): Boolean = blikRepository.isBlikEnabled()
}
