/*
 * Confirms a pending BLIK challenge with the authentication method the user chose, picking the
 * backend from the view state that BlikGetChallengeUseCase produced. An Oap state sends an SCA
 * request built from its model to the PelmeVo repository. A BeforeLogin state first fetches a
 * label option value as the operation id, then sends a confirmation to the balance interactor.
 * Either way a success passes its data through and any failure is reduced to GenericError, so
 * callers never see the backend's own error.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import app.core.result.getOrThrow
import app.usecase.BalanceInteractor
import app.pelmevo.PelmeVoRepository
import blik2.BlikAuthMethod
import blik2.BlikErrorState
import blik2.BlikViewState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

public class BlikConfirmChallengeUseCase(
    private val blikRepository: BlikApiService,
    private val polandOapRepository: PelmeVoRepository,
    private val mobileAuthRepository: BalanceInteractor,
    dispatcherProvider: DispatcherProvider,
) :
    FlowUseCase<BlikConfirmChallengeUseCase.Input, Result2<Unit, BlikErrorState>>(
        dispatcherProvider,
    ) {

    /**
     * Pairs the challenge state with the chosen method; authType builds the request for whichever
     * branch the state selects.
     */
    data class Input(val wrapper: BlikViewState, val authType: BlikAuthMethod)

    override fun prepareFlow(
        input: BlikConfirmChallengeUseCase.Input,
    ): Flow<Result2<Unit, BlikErrorState>> =
        flowOf {
            /**
             * The when is exhaustive over the two BlikViewState kinds used here, so adding a kind
             * needs a branch here too.
             */
            when (val wrapper = input.wrapper) {
                is BlikViewState.Oap -> {
                    // Only the success data survives; the repository's failure detail is dropped
                    // for GenericError.
                    when (
                        val result =
                            polandOapRepository.requestSca(
                                input.authType.toRequest(wrapper.model),
                            )
                    ) {
                        is Result2.Success -> Result2.Success(result.data)
                        is Result2.Failure -> Result2.Failure(BlikErrorState.GenericError)
                    }
                }
                is BlikViewState.BeforeLogin -> {
                    // A failed fetch or a value that cannot become a Long throws out of the flow
                    // instead of returning GenericError.
                    val operationId =
                        blikRepository.fetchLabelOptions().getOrThrow().toLong()
                    // The operation id must be fetched before this call, because the confirmation
                    // is built from it together with the model.
                    when (
                        val result =
                            mobileAuthRepository.execute(
                                input.authType.toConfirmation(
                                    operationId,
                                    wrapper.model,
                                ),
                            )
                    ) {
                        is Result2.Success -> Result2.Success(result.data)
                        is Result2.Failure -> Result2.Failure(BlikErrorState.GenericError)
                    }
                }
            }
        }
}
