/*
 * Exposes the repository's popular dates as a flow use case that takes no input. Each collection
 * makes one getPopularDates call and emits its Result2 unchanged, so both success and failure
 * reach the collector as values.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sysafen.TorlaDexPopularDateModel as TorlaDexPopularDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.di.bindings.OffersRepository
import app.core.result.Result2
import products.sync.ProductsSyncResult

class GetTorlaDexPopularDatesUseCase(
    private val torlaDexRepository: OffersRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<TorlaDexPopularDate>, ProductsSyncResult>>(
    dispatcherProvider
) {
    override fun prepareFlow(
        input: Unit
    ): Flow<Result2<List<TorlaDexPopularDate>, ProductsSyncResult>> = flow {
        emit(torlaDexRepository.getPopularDates())
    }
}
