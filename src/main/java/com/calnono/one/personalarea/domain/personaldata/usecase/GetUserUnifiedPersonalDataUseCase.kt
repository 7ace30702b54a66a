/*
 * Reads account data from the store and narrows it to the unified personal data model, re-wrapping
 * the outcome in this use case's Result type. A flow from this use case can finish without
 * emitting, so collectors should not wait for exactly one value.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.personalarea.domain.personaldata.model.UnifiedPersonalDataModel
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.userdata.UserDataStore

class GetUserUnifiedPersonalDataUseCase(
    private val repository: UserDataStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<UnifiedPersonalDataModel, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<UnifiedPersonalDataModel, DomainError>> =
        flow {
            // let binds the single store result, so both checks below test the same value from one
            // read.
            repository.getAccountData().let { result ->
                // Only unified data is forwarded; other successful payloads emit nothing
                if (result is Result.Success<*>) {
                    (result.data as? UnifiedPersonalDataModel)
                        ?.let { emit(success(it)) }
                }

                if (result is Result.Failure) {
                    // failure rebuilds the result with the same error so that its success type
                    // matches UnifiedPersonalDataModel.
                    emit(failure(result.error))
                }
            }
        }
}
