/*
 * Exposes the customer context as a flow. prepareFlow wraps getContext, which the class gets by
 * delegation from blikCustomerContextHandler, so the emitted value comes straight from that
 * handler.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class GetUserContextUseCase(
    private val blikCustomerContextHandler: BlikCustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BlikCustomerContextModel>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    override fun prepareFlow(input: Unit): Flow<BlikCustomerContextModel> {
        // The Unit input is ignored.
        return flowOf { getContext() }
    }
}
