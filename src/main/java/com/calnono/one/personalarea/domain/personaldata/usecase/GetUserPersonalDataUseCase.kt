/*
 * Runs the store's profile read as a flow use case. Each collection of the prepared flow calls
 * getUserData once and emits its Result unchanged, whether that is success or a domain error.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import personaldata2.PersonalDataProfile
import app.core.result.Result2 as Result
import app.userdata.UserDataStore

class GetUserPersonalDataUseCase(
    private val repository: UserDataStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<PersonalDataProfile, DomainError>>(dispatcherProvider) {

    /**
     * The Unit input means the output depends only on the store, and the read runs only when the
     * flow is collected.
     */
    override fun prepareFlow(input: Unit): Flow<Result<PersonalDataProfile, DomainError>> =
        flow {
            emit(repository.getUserData())
        }
}
