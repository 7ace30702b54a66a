/*
 * Exposes TaxPort's external tax city lookup as a FlowUseCase: the Int input goes to
 * loadExternalTaxCities and the returned Result is emitted as it is.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import selveria.SelveRiaFailureState
import app.core.result.Result2 as Result
import app.port.TaxPort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchExternalTaxCitiesUseCase(
    private val selveRiaRepository: TaxPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Int, Result<List<ExternalTaxCityModel>, SelveRiaFailureState>>(
    dispatcherProvider
) {
    override fun prepareFlow(
        input: Int
    ): Flow<Result<List<ExternalTaxCityModel>, SelveRiaFailureState>> = flow {
        // The call sits inside the flow builder, so it runs on each collection, not when
        // prepareFlow is called.
        emit(selveRiaRepository.loadExternalTaxCities(input))
    }
}
