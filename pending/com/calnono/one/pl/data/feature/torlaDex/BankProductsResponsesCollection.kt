/*
 * Decides whether to fetch product data by finding the session's bank in the bank list and reading
 * its status. A missing bank or a KO status emits the default domain error, and UPDATING emits an
 * update-pending error. Any other status collects the repository's bank products flow through
 * BankProductsCollector, which sends its outcome to the same collector.
 */
package com.calnono.one.pl.data.feature.torlaDex

import com.calnono.one.torladex.data.dto.TorlaDexBanksDTO
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel
import kotlinx.coroutines.flow.FlowCollector
import app.core.result.Result2 as Result
import app.core.result.failure
import products.sync.ProductsSyncResult

internal class BankProductsResponsesCollection(
    private val banksRes: TorlaDexBanksDTO,
    private val repository: TorlaDexRepositoryImpl,
    private val collector: FlowCollector<Result<TorlaDexRepositoryImpl.BanksWithProducts, ProductsSyncResult>>
) {

    suspend fun collectBankProducts() {
        val bank =
            banksRes.banks.find { it.bankId == repository.sessionData().bankId }
        // A missing bank or a null status code gives an empty code for the fromCode lookup.
        val productStatus = bank?.status?.statusCode ?: ""
        val ko =
            bank == null || TorlaDexProductStatusModel.fromCode(
                productStatus
            ) == TorlaDexProductStatusModel.KO
        val pending =
            bank != null && TorlaDexProductStatusModel.fromCode(
                productStatus
            ) == TorlaDexProductStatusModel.UPDATING

        // ko is checked first, so a missing bank is treated as an error, while pending is false
        // for it.
        if (ko) {
            collector.emit(
                failure(
                    ProductsSyncResult.DomainServiceError(
                        repository.defaultDomainError()
                    )
                )
            )
        } else if (pending) {
            collector.emit(failure(ProductsSyncResult.UpdatePendingError))
        } else {
            repository.bankProductsFlow(banksRes).collect(
                BankProductsCollector(
                    banksRes,
                    collector,
                    repository
                )
            )
        }
    }
}
