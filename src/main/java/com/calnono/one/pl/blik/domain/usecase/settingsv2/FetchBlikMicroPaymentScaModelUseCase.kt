/*
 * Reads a BlikMicroPaymentScaModel from the repository's getChallengeResult as an input-less
 * FlowUseCase whose failures are typed Any.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import blik.settings.BlikMicroPaymentScaModel
import pelmevo.PelmeVoFlowContract
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow
import app.core.result.Result2

class FetchBlikMicroPaymentScaModelUseCase(
    private val blikSettingsRepository: PelmeVoFlowContract,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<BlikMicroPaymentScaModel, Any>>(dispatcherProvider) {

    override fun prepareFlow(
        input: Unit
    ): Flow<Result2<BlikMicroPaymentScaModel, Any>> = flowOf {
        // No mapping or check happens here, so whatever getChallengeResult returns, failure
        // included, is the block's value unchanged.
        blikSettingsRepository.getChallengeResult()
    }

}
