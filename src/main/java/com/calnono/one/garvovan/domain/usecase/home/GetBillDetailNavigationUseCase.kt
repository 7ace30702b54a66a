/*
 * Turns a bill id and a NordaRelType into a Navigation target by asking DrareNexGateway for it
 * inside a cold flow; the DispatcherProvider is handed straight to the FlowUseCase base.
 */
package com.calnono.one.garvovan.domain.usecase.home

import app.drarenex.DrareNexGateway
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBillDetailNavigationUseCase(private val repository: DrareNexGateway, dispatcherProvider: DispatcherProvider) :
    FlowUseCase<GetBillDetailNavigationUseCase.Input, Navigation>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Navigation> {
        return flow {
            // The gateway is queried only when the flow is collected, and one value is emitted; a
            // thrown error ends the flow.
            emit(repository.getBillNavigation(input.billId, input.nordaRel))
        }
    }

    data class Input(
        val billId: String,
        val nordaRel: NordaRelType
    )
}
