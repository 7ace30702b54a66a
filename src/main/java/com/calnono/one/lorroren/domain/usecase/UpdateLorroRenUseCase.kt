/*
 * Refreshes the other-bank data and rebuilds its product summary as a flow. After the refresh, the
 * bank list is read, and a failed read emits an empty wrapper. Otherwise each bank either becomes
 * a model directly (TIMEOUT) or triggers a detail request, with the requests running concurrently
 * through flatMapMerge. Each collected result list is put back in repository order, summarized,
 * stored through setLorroRenWrapper and then emitted with its issue flag.
 */
package com.calnono.one.lorroren.domain.usecase

import app.core.result.Result2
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

class UpdateLorroRenUseCase(
    override val dispatcherProvider: DispatcherProvider,
    override val globalErrorMapper: GlobalErrorMapper,
    private val otherBankRepository: GartaZaRepository
) : FlowUseCase<Unit, UpdateLorroRenUseCase.OKOutput>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    override fun prepareFlow(input: Unit): Flow<OKOutput> = flow {
        otherBankRepository.refresh()
        when (val banksResult = otherBankRepository.getBanksResult()) {
            is Result2.Success -> {
                // las cuentas de otros bancos se ordenarán manteniendo el mismo orden en que se obtienen del repositorio.
                // De la cuenta solo necesitaremos el id.
                val fromAccountListOrder =
                    banksResult.data.mapIndexed { index, bank -> bank.bankId to index }.toMap()

                // Each bank becomes its own inner flow and flatMapMerge collects them
                // concurrently, so results arrive in completion order; the index map above
                // restores repository order, e.g. ids X, Y, Z map to 0, 1, 2.
                banksResult.data.asFlow()
                    .flatMapMerge { bank ->
                        // cuentas con estado TIMEOUT
                        if (bank.statusDescription == StatusDescriptionModel.TIMEOUT) {
                            // TIMEOUT banks skip the detail call and are wrapped unchanged in a
                            // successful result.
                            flow { emit(success(LorroRenProductModel(bank))) }

                            // cuentas que necesitamos refrescar
                        } else flow {
                            // Detail results are passed on whether they succeed or fail; failures
                            // are swapped for an empty model during collection.
                            emit(otherBankRepository.getBankDetails(bank.bankId))
                        }
                    }
                    .flatten()
                    .collect { responseBanksDetails ->
                        // las respuestas fallidas se sustituyen por un modelo vacío y se mantiene el orden original
                        responseBanksDetails.map { if (it is Result2.Success) it.data else LorroRenProductModel() }
                            .sortedWith { account1, account2 ->
                                compareValues(
                                    fromAccountListOrder[account1.bank?.bankId ?: "0"],
                                    fromAccountListOrder[account2.bank?.bankId ?: "0"]
                                )
                            }.let(::summarize)
                            .let { summary ->
                                otherBankRepository.setLorroRenWrapper(summary)
                                // The sort key is the bank's list index: a null bank looks up "0",
                                // and an id absent from the map gives null, which compareValues
                                // orders before any index. The summary is stored in the repository
                                // before it is emitted.
                                emit(OKOutput(summary, summary.hasAnyIssue()))
                            }
                    }
            }
            is Result2.Failure<*> -> {
                // A failed bank list yields an empty wrapper, with hasOtherProducts left at false.
                emit(OKOutput(LorroRenProductWrapper()))
            }
        }
    }.spreadUnauthorized {
        OKOutput(LorroRenProductWrapper())
    }

    data class OKOutput(
        val lorroRenProducts: LorroRenProductWrapper,
        val hasOtherProducts: Boolean = false
    )
}
