/*
 * Produces a one-value flow holding either the standing order summary plus its available tertiary
 * navigation options, or the load error. prepareFlow first turns the navigation provider's
 * tertiary entries into options through the interpreter. It then calls loadSummary and emits the
 * matching Result.
 */
package com.calnono.one.sendmoney.domain.usecase.detail

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.survey.error.SurveyError
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.navigation23.NavigationInterpreter
import standingorder.StandingOrderDetailModel
import sendmoney.home.SendMoneyHomeRequests
import navigation.model.NavigationProvider

class GetStandingOrderDetailUseCase(
    private val sendMoneyDetailRepository: SendMoneyHomeRequests,
    private val navigationProvider: NavigationProvider,
    private val navigationInterpreter: NavigationInterpreter,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<GetStandingOrderDetailUseCase.OKOutput, SurveyError>>(
    dispatcherProvider
) {

    /**
     * Pairs the loaded summary model with the navigation options that passed the availability
     * filter.
     */
    data class OKOutput(
        val detailModel: StandingOrderDetailModel,
        private val navOptions: List<NavigationOption>
    )

    override fun prepareFlow(input: Unit): Flow<Result<OKOutput, SurveyError>> = flow {
        /**
         * Entries the interpreter maps to null are dropped, then only options with isAvailable
         * stay. For example, three entries where one interprets to null and one is unavailable
         * leave one option.
         */
        val tertiaryNavigationsToEvaluate = navigationProvider.getTertiaryNavigations().mapNotNull {
            navigationInterpreter.interpret(it)
        }.filter { it.isAvailable }
        /**
         * The options are built before this call but are only used on Success; on Failure the same
         * error is emitted in a new failure.
         */
        when (val result = sendMoneyDetailRepository.loadSummary()) {
            is Result.Success -> emit(success(OKOutput(result.data, tertiaryNavigationsToEvaluate)))
            is Result.Failure -> emit(failure(result.error))
        }
    }
}
