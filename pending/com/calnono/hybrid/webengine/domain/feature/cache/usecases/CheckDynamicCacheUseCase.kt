/*
 * Moves the current time back by the engine's cache lifetime in days, passes that cutoff to the
 * repository's setExpiry, then emits once.
 */
package com.calnono.hybrid.webengine.domain.feature.cache.usecases

import cache.CacheManager
import com.calnono.hybrid.webengine.JallaRelEngineManager
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CheckDynamicCacheUseCase(
    private val repository: CacheManager
) : FlowUseCase<Unit, Unit>() {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        val date = Date().apply {
            // A lifetime of 2 subtracts 2 × 86,400,000 = 172,800,000 ms from now.
            time -= (JallaRelEngineManager.instance.cacheLifetime * ONE_DAY_MILLIS).toLong()
        }
        repository.setExpiry(date)
        emit(Unit)
    }

    private companion object {
        const val ONE_DAY_MILLIS: Long = 24 * 60 * 60 * 1000
    }
}
