/*
 * Loads other-bank products as one summarized wrapper, reusing the repository's copy when it is
 * already initialized. Otherwise it fetches the bank list and requests details concurrently for
 * each bank that did not time out. It then turns failures into empty products, restores the
 * bank-list order, summarizes the list, stores it back in the repository and emits it. A failed
 * bank-list request emits an empty wrapper, and the spreadUnauthorized block supplies the same
 * empty output.
 */
package com.calnono.one.lorroren.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.success
import app.lorroren.LorroRenProductModel
import app.lorroren.LorroRenProductWrapper
import app.lorroren.summary.hasAnyIssue
import app.lorroren.summary.summarize
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.utilities.extension.flatten
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import gartaza.GartaZaRepository

class LoadLorroRenUseCase(
    override val dispatcherProvider: DispatcherProvider,
    override val globalErrorMapper: GlobalErrorMapper,
    private val otherBankRepository: GartaZaRepository,
) : FlowUseCase<Unit, LoadLorroRenUseCase.OKOutput>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    /**
     * hasOtherProducts is filled with the result of hasAnyIssue on the emitted wrapper, and stays
     * false for the empty wrapper built on failure.
     */
    data class OKOutput(
        val lorroRenProducts: LorroRenProductWrapper,
        val hasOtherProducts: Boolean = false,
    )

    override fun prepareFlow(input: Unit): Flow<OKOutput> = flow {
        val lorroRenProductWrapper = otherBankRepository.getLorroRenWrapper()
        if (lorroRenProductWrapper.isInitialized) {
            emit(
                OKOutput(
                    lorroRenProductWrapper,
                    lorroRenProductWrapper.hasAnyIssue(),
                ),
            )
        } else {
            val resultBanks = otherBankRepository.getBanksResult()
            if (resultBanks is Result.Success) {
                val bankList = resultBanks.data
                // Maps each bankId to its index, so banks A, B, C give A to 0, B to 1 and C to 2;
                // with a repeated bankId, associate keeps the last index.
                val bankIdToPosition = bankList.withIndex().associate { (index, bank) ->
                    bank.bankId to index
                }
                bankList.asFlow()
                    .flatMapMerge { bank ->
                        if (bank.statusDescription != StatusDescriptionModel.TIMEOUT) {
                            flow {
                                emit(otherBankRepository.getBankDetails(bank.bankId))
                            }
                        } else {
                            flow {
                                emit(success(LorroRenProductModel(bank = bank)))
                            }
                        }
                    }
                    .flatten()
                    .collect { results ->
                        results.map {
                            // A failed detail request becomes an empty LorroRenProductModel
                            // instead of removing that entry from the list.
                            when (it) {
                                is Result.Success -> it.data
                                else -> LorroRenProductModel()
                            }
                        }
                            // Merged results arrive in any order; sort them back to the bank list order
                            .sortedWith { product1, product2 ->
                                val position1 = bankIdToPosition[product1.bank?.bankId ?: "0"]
                                val position2 = bankIdToPosition[product2.bank?.bankId ?: "0"]
                                // Products without a bank fall back to key "0"; when that key has
                                // no position, compareValues treats the null as smaller, so those
                                // products sort ahead of every positioned one.
                                compareValues(position1, position2)
                            }
                            .let(::summarize)
                            .also { summarize ->
                                otherBankRepository.setLorroRenWrapper(summarize)
                                // Storing the summary first lets a later call take the initialized
                                // branch instead of fetching again.
                                emit(OKOutput(summarize, summarize.hasAnyIssue()))
                            }
                    }
            } else if (resultBanks is Result.Failure) {
                when (resultBanks.error) {
                    else -> {
                        // Every error kind is handled alike by emitting an empty wrapper; a result
                        // that is neither Success nor Failure emits nothing.
                        emit(OKOutput(LorroRenProductWrapper()))
                    }
                }
            }
        }
    }.spreadUnauthorized { OKOutput(LorroRenProductWrapper()) }
}
