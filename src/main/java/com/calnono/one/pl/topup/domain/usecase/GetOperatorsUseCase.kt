/*
 * Builds one top-up operator list from three repository calls and emits a single result per
 * collection. GSM operators, top-up operators and default values are fetched, then each top-up
 * operator gets its GSM name and default selection. If either of the first two calls fails, the
 * flow emits failure(Submitted) and drops the repository's own error.
 */
package com.calnono.one.pl.topup.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import topup.GsmOperatorModel
import topup.TopupState as GsmOperatorsError
import topup.TopupDefaultValueModel
import topup.TopupOperatorModel
import topup.TopupSubmitState
import topup.TopupSubmitState.Submitted
import topup.repository.TopupRepository
import app.core.result.Result2 as Result
import app.core.result.Result2.Success
import app.core.result.failure
import app.core.result.success

class GetOperatorsUseCase(private val topupRepository: TopupRepository, dispatcherProvider: DispatcherProvider) : FlowUseCase<Unit, Result<List<TopupOperatorModel>, TopupSubmitState>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<List<TopupOperatorModel>, TopupSubmitState>> = flow {
        // coroutineScope returns only after its async child finishes, so this fetch completes
        // before the next one starts and await() later returns at once.
        val getGSMOperatorsDeferred: Deferred<Result<List<GsmOperatorModel>, GsmOperatorsError>> = coroutineScope {
            async {
                topupRepository.fetchItems()
            }
        }

        val getTopupOperatorsDeferred: Deferred<Result<List<TopupOperatorModel>, TopupSubmitState>> = coroutineScope {
            async {
                topupRepository.fetchConfirmItems()
            }
        }

        val getDefaultValues : Deferred<List<TopupDefaultValueModel>> = coroutineScope {
            async {
                topupRepository.getPhoneOperators()
            }
        }

        getGSMOperatorsDeferred.await().also { result ->
            if (result is Success) {
                val gsmOperators = result.data

                getTopupOperatorsDeferred.await().also { resultTopup ->
                    if (resultTopup is Success) {
                        val topupOperators = resultTopup.data

                        val defaultValues = getDefaultValues.await()

                        // Attach the GSM name and default value to each operator; keep only operators that got a default
                        val items = topupOperators.map { field ->
                            field.apply {
                                // Ids are compared as strings, e.g. operator id 7 matches a GSM
                                // operator whose blueMediaId is "7" and copies its name.
                                gsmOperators.find { it.blueMediaId == field.id.toString() }?.let { name = it.name }
                                // For a default with id "7" and defValue "20", the top-up value
                                // whose value prints as "20" is marked selected.
                                defaultValues.find { it.id == field.id.toString() }?.let { default ->
                                    topupValues.values?.find { it.value.toString() == default.defValue }?.selected = true
                                    selected = default.reqAcceptance
                                }
                            }
                        }.filter {
                            it.selected != null
                        }

                        // map returns the same instances that apply mutated, so the emitted items
                        // are the repository's objects.
                        emit(success(items))
                    } else {
                        // A failed top-up operator fetch is reported as the same Submitted
                        // failure.
                        emit(failure(Submitted))
                    }
                }
            } else {
                emit(failure(Submitted))
            }
        }
    }
}
