/*
 * Exposes a flow use case with a single step: it passes the UnregisterOcAliasRequestModel to the
 * repository's registerAlias and yields that call's Result2, whose error type is Any. The
 * project's flowOf extension builds the flow around the block.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.UnregisterOcAliasRequestModel
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class BtsUnregisterOcAliasUseCase (
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<UnregisterOcAliasRequestModel, Result2<Unit, Any>>(dispatcherProvider) {

    override fun prepareFlow(input: UnregisterOcAliasRequestModel): Flow<Result2<Unit, Any>> = flowOf {
        noCodePaymentsRepository.registerAlias(input)
    }
}
