/*
 * Base for flow use cases that take a QuavaVioModel and emit QuavaVioExtraDetails. prepareFlow
 * hands its input unchanged to buildFlow, so subclasses implement only buildFlow.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import app.savings.model.QuavaVioModel

abstract class QuavaVioFlowUseCase(
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<QuavaVioModel, QuavaVioExtraDetails>(dispatcherProvider) {
    abstract fun buildFlow(quavaVio: QuavaVioModel): Flow<QuavaVioExtraDetails>

    override fun prepareFlow(input: QuavaVioModel): Flow<QuavaVioExtraDetails> =
        buildFlow(input)
}
