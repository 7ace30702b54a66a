/*
 * Turns an operative web input plus the customer's settings into a web view option model, and
 * emits it as a single success or failure result.
 */
package com.calnono.one.pl.webview.domain.usecase

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.success
import app.customer.context.CustomerContextProvider
import app.caltelin.GarraTraOptionModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operative.web.gateway.GarraTraRepository

class PolandWebViewConfigUseCase(private val polandWebViewRepository: GarraTraRepository,
                                 private val customerRepository: CustomerContextProvider,
                                 dispatcherProvider: DispatcherProvider) : FlowUseCase<OperativeInputWebModel, Result<PolandWebViewConfigUseCase.OkOutput, Throwable>>(
    dispatcherProvider
){

    data class OkOutput(val operativeModel: GarraTraOptionModel)

    override fun prepareFlow(input: OperativeInputWebModel): Flow<Result<OkOutput, Throwable>> = flow {
        /**
         * A failed settings fetch turns into null here and is passed on to createGarraTra, so
         * it does not fail the flow.
         */
        val customerInfo = customerRepository.fetchSettings().getOrNull()
        /**
         * The input's type, parameters and selection step are passed through unchanged, while
         * customerInfo may be null at this point.
         */
        val operativeModel = polandWebViewRepository.createGarraTra(customerInfo,
            input.type,
            input.parameters,
            input.selectionConditionStep)
        /**
         * Exactly one value is emitted on each collection: a null model becomes a failure with the
         * message below, and any other model is wrapped in OkOutput. Exceptions thrown by either
         * repository call are not caught here, so they end the flow.
         */
        operativeModel?.let {
            emit(OkOutput(it).success())
        } ?:
            emit(Throwable("Operative Web not found").failure())

    }

}
