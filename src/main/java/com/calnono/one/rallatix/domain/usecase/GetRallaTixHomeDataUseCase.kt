/*
 * Reads the selected saving product and lets a subclass turn it into the home output. The
 * resulting stream is wrapped by spreadUnauthorized, which is inherited through the exceptions
 * delegate, and an empty home model is the fallback. prepareFlow is final, so subclasses only
 * decide what buildHomeData emits.
 */
package com.calnono.one.rallatix.domain.usecase

import app.savings.model.QuavaVioHomeModel
import app.savings.model.QuavaVioModel
import app.rallatix.repository.RallaTixRepository
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Base use case for retrieving the home data of the selected saving product; subclasses build the output in [buildHomeData].
 */
abstract class GetRallaTixHomeDataUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: RallaTixRepository,
    override val globalErrorMapper: GlobalErrorMapper,
) : FlowUseCase<Unit, GetRallaTixHomeDataUseCase.OkOutput>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    /**
     * The upstream emits exactly one model, so flatMapLatest never cancels an inner flow. Every
     * value that buildHomeData emits reaches the collector.
     */
    final override fun prepareFlow(input: Unit): Flow<OkOutput> =
        flow {
            emit(repository.getSelectedQuavaVio())
        }.flatMapLatest { model ->
            buildHomeData(model)
        }.spreadUnauthorized {
            // Fallback output handed to spreadUnauthorized: an empty QuavaVioHomeModel with
            // no navigation options.
            defaultOutput()
        }

    abstract fun buildHomeData(quavaVioModel: QuavaVioModel): Flow<OkOutput>

    private fun defaultOutput() = OkOutput(QuavaVioHomeModel())

    /**
     * options defaults to an empty list, so an output can carry just the model.
     */
    data class OkOutput(
        val savingModel: QuavaVioHomeModel,
        val options: List<NavigationOption> = emptyList(),
    )
}
