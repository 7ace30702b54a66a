/*
 * Base for use cases that load the detail of the currently selected QuavaVioModel. prepareFlow
 * reads the selection from the repository, passes it to the subclass's fetchDetail, and wraps the
 * resulting flow with spreadUnauthorized, supplying buildOutput as the lambda. Subclasses provide
 * only fetchDetail and supply the delegate's globalErrorMapper through the constructor.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import app.savings.model.QuavaVioModel
import app.navigation.options3.OptionSection
import app.rallatix.repository.RallaTixRepository

abstract class QuavaVioDetailWithOptionsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val repository: RallaTixRepository,
    override val globalErrorMapper: GlobalErrorMapper,
): FlowUseCase<Unit, QuavaVioDetailWithOptionsUseCase.OkOutput>(dispatcherProvider), FlowUseCaseExceptionsDelegate {

    /**
     * Being final, this cannot be overridden, so every subclass goes through the same selection
     * lookup and spreadUnauthorized wrapping.
     */
    final override fun prepareFlow(input: Unit): Flow<OkOutput> {
        return fetchDetail(repository.getSelectedQuavaVio()).spreadUnauthorized {
            buildOutput()
        }
    }

    abstract fun fetchDetail(quavaVioModel: QuavaVioModel): Flow<OkOutput>

    /**
     * Reads the selection again rather than reusing the one given to fetchDetail, and always
     * returns an empty options map.
     */
    private fun buildOutput(): OkOutput {
        return OkOutput(
            savingModel = repository.getSelectedQuavaVio(),
            options = mapOf(),
        )
    }

    data class OkOutput(
        val savingModel: QuavaVioModel,
        val options: Map<OptionSection, List<NavigationOption>>
    )

}
