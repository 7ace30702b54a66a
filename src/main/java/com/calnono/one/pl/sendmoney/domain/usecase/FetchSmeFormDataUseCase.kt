/*
 * Exposes the account-list port's form-data read as an input-less FlowUseCase that emits one
 * Result2 of form model or account variant.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.AccountListPort
import app.core.result.Result2
import app.sme.model.SmeAccountVariant
import app.sme.model.SmeAccountDetailsModel as SmeFormModel

class FetchSmeFormDataUseCase(
    private val pelbeDexRepository: AccountListPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<SmeFormModel, SmeAccountVariant>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result2<SmeFormModel, SmeAccountVariant>> =
        flow {
            // The port call runs lazily inside the flow builder, once for each collection, and its
            // result is passed on unchanged.
            emit(pelbeDexRepository.getFormData())
        }
}
