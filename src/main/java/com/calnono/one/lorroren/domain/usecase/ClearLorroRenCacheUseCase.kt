/*
 * Asks the repository to refresh and then emits a single Unit, so collectors learn when the
 * refresh has finished.
 */
package com.calnono.one.lorroren.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import gartaza.GartaZaRepository

class ClearLorroRenCacheUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val repository: GartaZaRepository,
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> =
        flow {
            repository.refresh()
            // The emit runs only after refresh returns; if refresh throws, the flow ends without
            // emitting.
            emit(Unit)
        }
}
