/*
 * Builds a BlikContactlessStateModel from the two flags of the contactless state source and offers
 * it as a flow to the FlowUseCase base.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.sca2.PelmeVoStateSource
import blik2.BlikContactlessStateModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class GetBlikContactlessStateUseCase(
    private val blikContactlessStateRepository: PelmeVoStateSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, BlikContactlessStateModel>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<BlikContactlessStateModel> {
        return flowOf {
            // isEnabled is the inverse of isRequired, so a source that reports isSelected=true and
            // isRequired=true yields isSelected=true and isEnabled=false.
            BlikContactlessStateModel(
                isSelected = blikContactlessStateRepository.isSelected(),
                isEnabled = !blikContactlessStateRepository.isRequired()
            )
        }
    }
}
