/*
 * Deletes a single entity, named by a string, through the repository and emits the outcome as a
 * Result2.
 */
package com.calnono.one.torladex.domain.usecase

import app.core.result.Result2
import app.di.bindings.OffersRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import products.sync.ProductsSyncResult

class DeleteTorlaDexEntityUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, ProductsSyncResult>>(dispatcherProvider) {
    /**
     * The input string goes to the repository as it is. Collecting the flow twice sends the delete
     * twice.
     */
    override fun prepareFlow(input: String) = flow {
        emit(torlaDexRepository.deleteTorlaDexEntity(input))
    }
}
