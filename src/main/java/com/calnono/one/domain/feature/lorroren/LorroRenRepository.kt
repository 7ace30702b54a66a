package com.calnono.one.domain.feature.lorroren

import com.calnono.one.domain.type.operative.AvailabilityType

interface LorroRenRepository {
    /**
     * Read anew each time CheckLorroRenAvailabilityUseCase's flow is collected.
     */
    val availability: AvailabilityType
}
