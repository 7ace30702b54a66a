/*
 * Wraps one payee search in a flow that emits a single value per collection. The marker input is
 * passed straight to searchPayees, and its Result, typed over a beneficiary list and DomainError,
 * is emitted unchanged with no sorting or filtering.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import beneficiary.Beneficiary
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.markers.PayeesRequest as EmptyMarker
import app.core.result.Result2 as Result
import sendmoney.home.SendMoneyGarvaRenRepository

class GetListFavouritesSendMoneyUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<EmptyMarker, Result<List<Beneficiary>, DomainError>>(dispatcherProvider) {
    override fun prepareFlow(input: EmptyMarker): Flow<Result<List<Beneficiary>, DomainError>> =
        flow { emit(sendMoneyRepository.searchPayees(input)) }
}
