/*
 * Wraps one TaxPort lookup of external tax accounts in a FlowUseCase and emits its result. On
 * success the list is narrowed to accounts whose taxFormType matches the input's taxFormTypeId. On
 * failure the error is rewrapped in a new Failure without change.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import selveria.ExternalElriDorParametersModel
import selveria.SelveRiaFailureState
import app.core.result.Result2 as Result
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.port.TaxPort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchExternalElriDorUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ExternalElriDorParametersModel, Result<List<ExternalTaxAccountModel>, SelveRiaFailureState>>(
    dispatcherProvider
) {
    override fun prepareFlow(
        input: ExternalElriDorParametersModel
    ): Flow<Result<List<ExternalTaxAccountModel>, SelveRiaFailureState>> = flow {
        when (val result = selveRiaRepository.loadExternalElriDor(input)) {
            is Success -> {
                val filteredAccounts = result.data.filter { account ->
                    input.taxFormTypeId?.let {
                        account.taxFormType == it
                    } ?: true
                }
                emit(Success(filteredAccounts))
            }

            is Failure -> emit(Failure(result.error))
        }
    }
}
