/*
 * Finds a saved favourite payee by account and alias and stores it as the selected payee. It
 * searches payees with the given request, then looks for a match. It emits one unit result, or a
 * generic error if nothing matches.
 */
package com.calnono.one.pl.sendmoney.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.survey.error.SurveyError
import app.survey.error.SurveyError.GenericError
import sendmoney.home.SendMoneyGarvaRenRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.markers.PayeesRequest
import garnorex.ProductRouter
import app.core.result.Result2 as Result
import app.core.result.Result2.Success
import app.core.result.failure
import app.core.result.successUnit

class PolandSetSelectedFavouriteUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    private val selectedPayeeRepository: ProductRouter,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PolandSetSelectedFavouriteUseCase.Input, Result<Unit, SurveyError>>(dispatcherProvider) {

    data class Input(
        val ibanOrCcc: String?,
        val alias: String?,
        val payeesRequest: PayeesRequest
    )

    override fun prepareFlow(input: Input): Flow<Result<Unit, SurveyError>> = flow {
        val payeeSearchResponse =
            sendMoneyRepository.searchPayees(input.payeesRequest)
        /**
         * A failed search is not passed on as its own error. It becomes an empty list, so the
         * caller just sees the generic "not found" failure.
         */
        val payees = when (payeeSearchResponse) {
            is Success -> payeeSearchResponse.data
            else -> listOf()
        }
        /**
         * Both fields must match exactly, and the first hit wins. Since the inputs are nullable, a
         * null account and null alias match a payee whose fields are both null.
         */
        val favourite = payees.find {
            it.accountDestination == input.ibanOrCcc && it.alias == input.alias
        }
        if (favourite == null) {
            emit(GenericError.failure())
        } else {
            // The payee is stored before success is emitted, so collectors that react to success
            // can already read it.
            selectedPayeeRepository.add(favourite)
            emit(successUnit())
        }
    }
}
