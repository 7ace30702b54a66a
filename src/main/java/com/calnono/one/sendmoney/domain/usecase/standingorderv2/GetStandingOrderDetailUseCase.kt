/*
 * Builds a standing order detail result paired with the tertiary navigation options that are
 * currently available. The options are computed first, then the configuration is loaded from the
 * payee list source; on success both are emitted together, and on failure a generic error is
 * emitted instead.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import app.survey.error.SurveyError
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navigation.model.NavigationProvider
import sendmoney.home.SendMoneyPayeeListSource
import standingorder.StandingOrderDetailModel

class GetStandingOrderDetailUseCase(
    private val standingOrdersRepository: SendMoneyPayeeListSource,
    private val navigationProvider: NavigationProvider,
    private val navigationInterpreter: NavigationInterpreter,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<GetStandingOrderDetailUseCase.OKOutput, SurveyError>>(dispatcherProvider) {

    data class OKOutput(val detailModel: StandingOrderDetailModel, val navOptions: List<NavigationOption>)

    override fun prepareFlow(input: Unit): Flow<Result<OKOutput, SurveyError>> =
        flow {
            /**
             * Navigations the interpreter turns into null are dropped and only available options
             * are kept; this runs before the load, so it happens even when the load fails.
             */
            val navOptions = navigationProvider.getTertiaryNavigations().mapNotNull(navigationInterpreter::interpret)
                .filter(NavigationOption::isAvailable)
            val result = standingOrdersRepository.loadConfiguration()
            if (result is Result.Success) {
                val detail = result.data
                emit(success(OKOutput(detail, navOptions)))
            }
            /**
             * The source's own error is not passed on here, unlike the ServiceError wrapping used
             * by the other use cases.
             */
            if (result is Result.Failure) {
                emit(failure(SurveyError.GenericError))
            }
        }
}
