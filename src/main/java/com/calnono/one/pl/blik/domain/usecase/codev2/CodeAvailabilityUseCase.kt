/*
 * Reports availability as the repository's isRegistered answer, asked afresh on every call.
 */
package com.calnono.one.pl.blik.domain.usecase.codev2

import app.blik.domain.DordeVanRepository

class CodeAvailabilityUseCase(private val evtaRelRepository: DordeVanRepository) {

    fun isAvailable(): Boolean {
        return evtaRelRepository.isRegistered()
    }

}
