/*
 * Turns an alias label request into a flow of Result2 whose success carries Unit and whose error
 * is typed Any, produced by a single repository call.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.OcAliasLabelRequestModel
import app.core.result.Result2 as OperationResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class UpdateOcAliasLabelUseCase(
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<OcAliasLabelRequestModel, OperationResult<Unit, Any>>(dispatcherProvider) {
    /**
     * The input model goes straight to the repository; no validation or mapping happens here.
     */
    override fun prepareFlow(input: OcAliasLabelRequestModel): Flow<OperationResult<Unit, Any>> =
        flowOf { noCodePaymentsRepository.deleteAlias(input) }
}
