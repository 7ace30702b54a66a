/*
 * Fetches banks from the repository and emits one filtered list only when the result is a
 * Result2.Success. Any other result completes the flow with no emission, so collectors must not
 * wait on a value.
 */
package com.calnono.one.lorroren.domain.usecase

import app.core.result.Result2
import app.lorroren.BankModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import gartaza.GartaZaRepository

class GetLorroRenUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val otherBankRepository: GartaZaRepository,
) : FlowUseCase<Unit, List<BankModel>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<List<BankModel>> =
        flow {
            when (val banksResultResource = otherBankRepository.getBanks()) {
                is Result2.Success -> {
                    val lorroRenList =
                        banksResultResource.data.filter {
                            // For example, banks with statuses UNDEFINED, TIMEOUT and CREDENTIALS
                            // yield a two-bank list. An empty input still emits an empty list
                            // rather than nothing.
                            it.statusDescription != StatusDescriptionModel.TIMEOUT
                        }
                    emit(lorroRenList)
                }
                else -> {
                    // Nothing is emitted for a failed result
                }
            }
        }
}
