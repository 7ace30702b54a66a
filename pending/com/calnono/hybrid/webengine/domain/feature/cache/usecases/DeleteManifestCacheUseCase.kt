/*
 * Clears everything in the repository, then emits a single Unit. The emit happens only after
 * clearAll returns, so collectors can treat it as completion.
 */
package com.calnono.hybrid.webengine.domain.feature.cache.usecases

import cache.CacheManager
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DeleteManifestCacheUseCase(
    private val repository: CacheManager
) : FlowUseCase<Unit, Unit>() {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        repository.clearAll()
        emit(Unit)
    }
}
