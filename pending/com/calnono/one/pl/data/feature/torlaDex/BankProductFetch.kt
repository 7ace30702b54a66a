/*
 * Fetches one bank's product data and emits a single result into the given flow collector. It
 * serves the data from the repository cache when it is there; otherwise it calls the remote source
 * and caches the response if it succeeded.
 */
package com.calnono.one.pl.data.feature.torlaDex

import com.calnono.one.torladex.data.dto.TorlaDexBankDTO
import com.calnono.one.torladex.data.dto.TorlaDexBankProductsDataDTO
import kotlinx.coroutines.flow.FlowCollector
import app.network.ErrorResponse
import app.core.result.Result2 as Result
import app.core.result.success

internal class BankProductFetch(
    private val repository: TorlaDexRepositoryImpl,
    private val bank: TorlaDexBankDTO
) {
    suspend fun fetch(
        collector: FlowCollector<Result<TorlaDexBankProductsDataDTO, ErrorResponse>>
    ) {
        val cachedBankProducts = repository.cache().data.torlaDexInfo
            .getBankProducts(bank.bankId)
        // A cache hit returns early, so no network call is made for that bank.
        if (cachedBankProducts != null) {
            collector.emit(success(cachedBankProducts))
            return
        }

        val result = repository.bankProductsSource().fetchBankProducts(
            bank.bankId, repository.requestContext()
        )
        // Only successes are cached. A failure is still emitted, and the next call tries the
        // source again.
        if (result is Result.Success) {
            repository.cache().data.torlaDexInfo.setBankProducts(bank.bankId, result.data)
        }
        collector.emit(result)
    }

}
