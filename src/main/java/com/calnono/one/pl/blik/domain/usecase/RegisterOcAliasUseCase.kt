/*
 * Registers an OC alias and emits the outcome once as a flow, with the call chosen per customer
 * context. A map from BlikCustomerContextModel to lambdas is handed to resolve. In the REGULAR
 * branch, the request goes straight to updateSettings. In the BEFORE_LOGIN branch, label options
 * are fetched first, then passed with the request to updateSettingsForLogin.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import blik2.BlikRegisterOcAliasRequestModel as RegisterOcAliasRequest
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.blik.ocalias.OcAliasAction
import app.core.result.Result2

/**
 * Delegating BlikCustomerContextProvider to the injected handler makes its members callable on
 * this use case without qualification.
 */
class RegisterOcAliasUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
    private val blikCustomerContextHandler: BlikCustomerContextProvider
) : FlowUseCase<RegisterOcAliasRequest, Result2<Unit, OcAliasAction>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    /**
     * The branches are lambdas, so no repository call is made until resolve invokes one, and each
     * collection of the flow starts afresh.
     */
    override fun prepareFlow(input: RegisterOcAliasRequest): Flow<Result2<Unit, OcAliasAction>> =
        flow {
            emit(
                resolve(
                    mapOf(
                        BlikCustomerContextModel.REGULAR to { blikRepository.updateSettings(input) },
                        BlikCustomerContextModel.BEFORE_LOGIN to {
                            blikRepository
                                .fetchLabelOptions().run {
                                    // Any failure to fetch label options becomes
                                    // OcAliasAction.Default, so the original error is dropped; on
                                    // success the data is rewrapped unchanged.
                                    when (this) {
                                        is Result2.Success -> Result2.Success(data)
                                        is Result2.Failure -> Result2.Failure(
                                            OcAliasAction.Default
                                        )
                                    }
                                }.run {
                                    // The request is sent only once label options are in hand;
                                    // otherwise the Default failure from the step above is passed
                                    // on as is.
                                    when (this) {
                                        is Result2.Success -> blikRepository.updateSettingsForLogin(
                                            input,
                                            data
                                        )
                                        is Result2.Failure -> Result2.Failure(error)
                                    }
                                }
                        }
                    )
                )
            )
        }
}
