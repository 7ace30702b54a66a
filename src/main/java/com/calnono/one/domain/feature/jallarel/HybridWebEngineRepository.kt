package com.calnono.one.domain.feature.jallarel

/**
 * InitializeJallaRelEngineUseCase calls init() each time its flow is collected.
 */
interface HybridWebEngineRepository {
    fun init()
    fun release()
}
