/*
 * Starts the SCA scenario for a BLIK confirmation and emits the single result as a flow. The map
 * holds one repository call per customer context (regular, before login and SME) and is handed to
 * resolve. resolve comes from the delegated customerContextHandler and decides which branch runs.
 * In the before-login branch, the label options must be fetched first because they feed the login
 * scenario.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.BlikConfirmationModel
import blik2.PollState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result

class ConfirmBlikTransactionUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val customerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<ConfirmBlikTransactionUseCase.Input, Result<ScaScenarioModel, PollState>>(dispatcherProvider),
    BlikCustomerContextProvider by customerContextHandler {
    data class Input(val blikConfirmation: BlikConfirmationModel)

    /**
     * The flow emits one value: the Result that resolve returns, which is either a success with
     * the scenario model or a failure with a PollState.
     */
    override fun prepareFlow(input: Input): Flow<Result<ScaScenarioModel, PollState>> = flow {
        emit(
            resolve(
                mapOf(
                    BlikCustomerContextModel.REGULAR to {
                        // Regular customers start the scenario directly from the confirmation,
                        // with no label lookup.
                        blikRepository.startScaScenario(input.blikConfirmation)
                    },
                    BlikCustomerContextModel.BEFORE_LOGIN to {
                        // Any failure of this preliminary call is reported as one generic poll state
                        val labels = when (val labelsResult = blikRepository.fetchLabelOptions()) {
                            is Result.Success -> Result.Success(labelsResult.data)
                            is Result.Failure -> Result.Failure(PollState.Loading)
                        }
                        // The login scenario starts only after the labels are fetched. Otherwise
                        // the Loading state is passed on and startScaScenarioForLogin is never
                        // called.
                        when (labels) {
                            is Result.Success ->
                                blikRepository.startScaScenarioForLogin(input.blikConfirmation, labels.data)
                            is Result.Failure -> Result.Failure(labels.error)
                        }
                    },
                    BlikCustomerContextModel.SME to {
                        // SME customers use the simple scenario variant, which also takes only the
                        // confirmation.
                        blikRepository.startScaScenarioSimple(input.blikConfirmation)
                    }
                )
            )
        )
    }
}
