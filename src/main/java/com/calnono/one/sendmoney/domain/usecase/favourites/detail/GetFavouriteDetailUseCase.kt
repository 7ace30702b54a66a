/*
 * Wraps one call to loadFavourites in a cold flow that emits its Result2 once per collection, and
 * only hands the dispatcher provider on to the FlowUseCase base.
 */
package com.calnono.one.sendmoney.domain.usecase.favourites.detail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import app.sendmoney.model.PayeeDetailWrapperModel
import app.core.result.Result2
import sendmoney.home.SendMoneyHomeRequests
import app.survey.error.SurveyError

class GetFavouriteDetailUseCase(private val sendMoneyDetailRepository: SendMoneyHomeRequests, dispatcherProvider: DispatcherProvider) : FlowUseCase<Unit, Result2<PayeeDetailWrapperModel, SurveyError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        // The repository is called only when the flow is collected, so each new collect loads
        // favourites again.
        emit(sendMoneyDetailRepository.loadFavourites())
    }
}
