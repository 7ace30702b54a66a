/*
 * Registers an alias request along a path chosen by customer context. The class delegates
 * BlikCustomerContextProvider to the injected handler and passes that provider's resolve a map
 * from context to lambda. The flow then emits the single result that resolve returns. The REGULAR
 * lambda hands the request straight to the repository's fetchAliasStatus. The BEFORE_LOGIN lambda
 * first fetches label options from the API service, then calls fetchAliasDetails with them.
 */
package com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import app.blik.alias2.DordeVanRepository
import app.blik.ocalias.OcAliasAction
import app.blik.ocalias.RegisterOcAliasRequestModel
import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BtsRegisterOcAliasUseCase(
    private val blikRepository: BlikApiService,
    private val noCodePaymentsRepository: DordeVanRepository,
    dispatcherProvider: DispatcherProvider,
    blikCustomerContextHandler: BlikCustomerContextProvider,
) : FlowUseCase<RegisterOcAliasRequestModel, Result2<Unit, OcAliasAction>>(dispatcherProvider),
    BlikCustomerContextProvider by blikCustomerContextHandler {

    override fun prepareFlow(input: RegisterOcAliasRequestModel): Flow<Result2<Unit, OcAliasAction>> =
        flow {
            emit(
                resolve(
                    mapOf(
                        BlikCustomerContextModel.REGULAR to { registerAliasForRegularContext(input) },
                        BlikCustomerContextModel.BEFORE_LOGIN to { registerAliasForBeforeLoginContext(input) },
                    )
                )
            )
        }

    private fun registerAliasForRegularContext(
        input: RegisterOcAliasRequestModel
    ): Result2<Unit, OcAliasAction> =
        noCodePaymentsRepository.fetchAliasStatus(input)

    private fun registerAliasForBeforeLoginContext(
        input: RegisterOcAliasRequestModel
    ): Result2<Unit, OcAliasAction> {

        // Any label-fetch failure becomes OcAliasAction.Default and the original error is dropped,
        // so callers of this branch see one fixed failure action.
        val labelResult = when (val result = blikRepository.fetchLabelOptions()) {
            is Result2.Success -> Result2.Success(result.data)
            is Result2.Failure -> Result2.Failure(OcAliasAction.Default)
        }

        // fetchAliasDetails runs only when labels were fetched, otherwise the Default failure from
        // the step above is returned as is.
        val aliasDetailsResult = when (labelResult) {
            is Result2.Success -> noCodePaymentsRepository.fetchAliasDetails(input, labelResult.data)
            is Result2.Failure -> Result2.Failure(labelResult.error)
        }

        return aliasDetailsResult
    }
}
