/*
 * Writes the given bytes through the store's setPayload as a flow use case. Each collection writes
 * once and emits the returned Unit to mark completion, and nothing is written until the flow is
 * collected.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.userdata.UserDataStore

class SaveUserProfileImageUseCase(
    private val repository: UserDataStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<ByteArray, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: ByteArray): Flow<Unit> =
        flow {
            emit(repository.setPayload(input))
        }
}
