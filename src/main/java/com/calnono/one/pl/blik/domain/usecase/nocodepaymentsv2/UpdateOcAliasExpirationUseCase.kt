/*
 * Sends an expiration update for an alias to the repository and exposes the outcome as a flow of
 * Result2 with a Unit success value and an error typed Any.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.OcAliasExpirationRequestModel
import app.core.result.Result2 as OperationResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class UpdateOcAliasExpirationUseCase(
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<OcAliasExpirationRequestModel, OperationResult<Unit, Any>>(dispatcherProvider) {
    /**
     * The request model is passed to updateAlias unchanged.
     */
    override fun prepareFlow(input: OcAliasExpirationRequestModel): Flow<OperationResult<Unit, Any>> =
        flowOf { noCodePaymentsRepository.updateAlias(input) }

}
