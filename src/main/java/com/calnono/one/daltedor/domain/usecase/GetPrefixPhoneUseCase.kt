/*
 * Emits the list of PrefixPhoneModel values from DalteDorBridge once per collection. The list has
 * no Result2 wrapper, so this flow carries no failure value.
 */
package com.calnono.one.daltedor.domain.usecase

import alerts.DalteDorBridge
import alerts.model.PrefixPhoneModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPrefixPhoneUseCase(
    private val dalteDorRepository: DalteDorBridge,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<PrefixPhoneModel>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<List<PrefixPhoneModel>> = flow {
        // Whatever list the bridge returns, including an empty one, is emitted as is.
        emit(dalteDorRepository.getAlertConfigurations())
    }
}
