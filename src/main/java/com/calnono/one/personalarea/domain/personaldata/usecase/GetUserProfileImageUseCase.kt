/*
 * Exposes the store's payload bytes as a flow use case. Each collection calls getPayload once and
 * emits a single value, which is null when the store has none.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.userdata.UserDataStore

class GetUserProfileImageUseCase(
    private val repository: UserDataStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, ByteArray?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<ByteArray?> =
        flow {
            emit(repository.getPayload())
        }
}
