/*
 * Reads the stored ZensaBex selection from the help center repository and turns it into one of
 * three SelectionState outcomes, emitted once per collection. When nothing is stored, the result
 * is NoSelection. When a selection exists, the current user context is fetched and mapped to a
 * ProfileType. If the stored subject needs login and the user is not logged in, the selection is
 * skipped; otherwise the stored list of possible subjects is returned.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import app.core.result.getOrDefault
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import help.advisor.AdvisorSubjectModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckStoredZensaBexSelectionUseCase(
    private val repository: HelpCenterRepository,
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, CheckStoredZensaBexSelectionUseCase.SelectionState>(dispatcherProvider) {

    sealed interface SelectionState {
        object NoSelection : SelectionState
        object SelectionSkipped : SelectionState
        data class HasSelection(val topics: List<AdvisorSubjectModel>) : SelectionState
    }

    override fun prepareFlow(input: Unit): Flow<SelectionState> {
        return flow {
            val lastSelection = repository.getSelection()
            val result = if (lastSelection == null) {
                SelectionState.NoSelection
            } else {
                // A failed context fetch falls back to RETAIL, so the login check then depends on
                // how mapProfileType maps RETAIL.
                val currentProfile = customerRepository.fetchUserContextType().getOrDefault(
                    defaultValue = UserContextTypeModel.RETAIL
                ).run(repository::mapProfileType)
                val userIsNotLoggedIn = currentProfile == ProfileType.NOT_LOGGED_IN
                if (lastSelection.selectedSubject.requireLogIn && userIsNotLoggedIn) {
                    SelectionState.SelectionSkipped
                } else {
                    // This passes on every stored possibleSubjects entry, not only the selected
                    // subject.
                    SelectionState.HasSelection(lastSelection.possibleSubjects)
                }
            }
            emit(result)
        }
    }
}
