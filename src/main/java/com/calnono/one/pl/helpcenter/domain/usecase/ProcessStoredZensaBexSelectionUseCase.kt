/*
 * Reads the help center's stored selection once, clears it, and turns it into a selection result.
 * If nothing was stored, the flow emits a single success with NoAdvisorContext. Otherwise it hands
 * the selected subject to ProcessZensaBexSubjectSelectionUseCase. Each result that use case emits
 * is re-wrapped in this class's own result types, and failures keep their error.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import help.advisor.AdvisorContext
import help.advisor.AdvisorSubjectModel
import app.choice.Choice
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.helpcenter3.HelpCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.core.result.Result2
import app.core.result.success

class ProcessStoredZensaBexSelectionUseCase(
    private val repository: HelpCenterRepository,
    private val processZensaBexSubjectSelectionUseCase: ProcessZensaBexSubjectSelectionUseCase,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<ProcessStoredZensaBexSelectionUseCase.SelectionResult, Choice>>(dispatcherProvider) {
    /**
     * Mirrors the two subject-selection results, plus NoAdvisorContext for when no selection was
     * stored.
     */
    sealed interface SelectionResult {
        data class ZensaBexData(val openAdvisorContext: AdvisorContext) : SelectionResult
        data class UserNeedLogInFirst(val subject: AdvisorSubjectModel) : SelectionResult
        object NoAdvisorContext : SelectionResult
    }

    override fun prepareFlow(input: Unit): Flow<Result2<SelectionResult, Choice>> = flow {
        val selection = repository.getSelection()
        // The stored selection is consumed as soon as it is read.
        repository.setSelection(null)

        // Because the selection was cleared before this check, collecting the flow again yields
        // NoAdvisorContext until a new selection is stored.
        if (selection == null) {
            emit(success(SelectionResult.NoAdvisorContext))
        } else {
            // emitAll forwards every emission of the delegate's flow, so this flow emits as many
            // results as the delegate does.
            emitAll(
                processZensaBexSubjectSelectionUseCase.prepare(selection.selectedSubject)
                    .map { result ->
                        if (result is Result2.Success) {
                            Result2.Success(result.data.toSelectionResult())
                        } else {
                            // Any result that is not a success is treated as a failure and its
                            // error is passed on unchanged.
                            Result2.Failure((result as Result2.Failure).error)
                        }
                    })
        }
    }

    /**
     * Maps each delegate variant to the SelectionResult of the same name, copying its single
     * property.
     */
    private fun ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult.toSelectionResult() =
        when (this) {
            is ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult.ZensaBexData -> SelectionResult.ZensaBexData(
                this
                    .openAdvisorContext
            )

            is ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult.UserNeedLogInFirst -> SelectionResult.UserNeedLogInFirst(
                this
                    .subject
            )
        }
}
