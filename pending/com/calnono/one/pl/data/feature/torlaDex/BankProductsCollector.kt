/*
 * Turns each emitted list of per-bank product results into one outcome for the banks-with-products
 * collector. If every result succeeded and there is one per bank, the list becomes a
 * BanksWithProducts. Otherwise the first failure becomes a domain error built from its status code
 * and description. Anything else falls back to the repository's default domain error.
 */
package com.calnono.one.pl.data.feature.torlaDex

import com.calnono.one.torladex.data.dto.TorlaDexBankProductsDataDTO
import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import kotlinx.coroutines.flow.FlowCollector
import app.pl.model.DomainError
import app.network.ErrorResponse
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import products.sync.ProductsSyncResult

internal class BankProductsCollector(
    private val banksRes: TorlaDexBanksDTO,
    private val collector: FlowCollector<Result<TorlaDexRepositoryImpl.BanksWithProducts, ProductsSyncResult>>,
    private val repository: TorlaDexRepositoryImpl
) : FlowCollector<List<Result<TorlaDexBankProductsDataDTO, ErrorResponse>>> {
    override suspend fun emit(value: List<Result<TorlaDexBankProductsDataDTO, ErrorResponse>>) {
        val firstFailure = value.firstOrNull { it is Result.Failure }

        // Success also needs the counts to match. For example, three banks with only two
        // successful results skips both branches and emits the default error.
        if (firstFailure == null && banksRes.banks.size == value.size) {
            collector.emit(
                success(
                    TorlaDexRepositoryImpl.BanksWithProducts(
                        banksRes,
                        value.map { (it as Result.Success).data })
                )
            )
        } else if (firstFailure != null) {
            // Only the first failure is reported and any later ones are dropped. A null
            // description becomes an empty string.
            val error = (firstFailure as Result.Failure).error
            collector.emit(
                failure(
                    ProductsSyncResult.DomainServiceError(
                        DomainError(
                            error.statusCode.toString(),
                            error.description ?: ""
                        )
                    )
                )
            )
        } else {
            collector.emit(
                failure(
                    ProductsSyncResult.DomainServiceError(
                        repository.defaultDomainError()
                    )
                )
            )
        }
    }

}
