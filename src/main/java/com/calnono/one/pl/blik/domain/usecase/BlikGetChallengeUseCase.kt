/*
 * Loads the pending BLIK challenge for an SCA scenario and wraps it in the view state that
 * BlikConfirmChallengeUseCase later consumes. The session state picks the path. When logged in,
 * the SCA is confirmed with the PelmeVo repository, then the auth methods are read and the first
 * is wrapped in an Oap state. Otherwise the pending challenge is fetched from the login repository
 * by authorization id and wrapped in BeforeLogin. The private mapFlow extension turns either
 * result into a view state and reduces every failure to GenericError.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import app.login.LoginRepository
import app.pelmevo.PelmeVoRepository
import app.session6.SessionStateHolder
import auth.requests.PendingChallengeRequestModel
import blik2.BlikErrorState
import blik2.BlikViewState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import app.core.result.getOrThrow
import kotlinx.coroutines.flow.Flow

public class BlikGetChallengeUseCase(
    private val blikRepository: BlikApiService,
    private val polandOapRepository: PelmeVoRepository,
    private val loginStateRepository: SessionStateHolder,
    private val loginRepository: LoginRepository,
    dispatcherProvider: DispatcherProvider,
) :
    FlowUseCase<
        ScaScenarioModel,
        Result2<BlikViewState, BlikErrorState>,
    >(dispatcherProvider) {
    override fun prepareFlow(
        input: ScaScenarioModel
    ): Flow<Result2<BlikViewState, BlikErrorState>> =
        flowOf {
                // Input must be ScaScenarioModel.PelmeVo carrying a PolandPelmeVoModel. Any other
                // type throws ClassCastException.
                val oapModel =
                    (input as ScaScenarioModel.PelmeVo).pelmeVoModel
            val polandPelmeVoModel = oapModel as PolandPelmeVoModel
            // Only LoginState.LOGGED takes the logged-in path; every other session state goes to
            // the pre-login challenge lookup.
            val logged = loginStateRepository.get() == LoginState.LOGGED
                if (logged) {
                // The result of confirmSca is not checked, so the auth methods are read whatever
                // it returns.
                polandOapRepository.confirmSca(polandPelmeVoModel)
                // Only the first entry of a successful result is kept, so the order getAuthMethods
                // returns decides what the Oap state holds.
                polandOapRepository.getAuthMethods().mapFlow { BlikViewState.Oap(it.first()) }
            } else {
                    // The label option value that BlikConfirmChallengeUseCase uses as the
                    // operation id serves here as userId. A failed fetch throws rather than
                    // mapping to GenericError.
                    loginRepository
                        .fetchPendingChallenge(
                            PendingChallengeRequestModel(
                                    authorizationId = polandPelmeVoModel.authorizationId,
                                userId =
                                    blikRepository.fetchLabelOptions().getOrThrow()
                            )
                        )
                        .mapFlow { BlikViewState.BeforeLogin(it) }
                }
    }

    /** Maps a success value to a view state and any error to [BlikErrorState.GenericError]. */
        private fun <T, E : Any?> Result2<T, E>.mapFlow(mapper: (T) -> BlikViewState):
            Result2<BlikViewState, BlikErrorState> =
        when (
                    val result: Result2<BlikViewState, E> =
                when (this) {
                        is Result2.Success -> Result2.Success(mapper(data))
                    is Result2.Failure -> Result2.Failure(error)
                }
        ) {
            is Result2.Success -> Result2.Success(result.data)
            is Result2.Failure -> Result2.Failure(BlikErrorState.GenericError)
        }
}
