/*
 * Loads the help center's advisor channels for the current user's profile and drops channels that
 * have no subjects. The profile comes from the customer context type when the session is logged
 * in, and from RETAIL otherwise. The repository maps that profile, the mapped profile drives the
 * fetch, and the flow emits one Result2.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import help.advisor.AdvisorChannelModel
import app.choice.Choice
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.getOrDefault
import app.services.SessionManager2

internal class GetZensaBexChannelsUseCase(
    private val repository: HelpCenterRepository,
    private val customerRepository: CustomerContextProvider,
    private val sessionDataRepository: SessionManager2,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<List<AdvisorChannelModel>, Choice>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<AdvisorChannelModel>, Choice>> = flow {
        // A failed context lookup is replaced by RETAIL through getOrDefault rather than emitted
        // as a failure.
        val contextModelForProfile = if (sessionDataRepository.state == LoginState.LOGGED) {
            customerRepository.fetchUserContextType().getOrDefault(UserContextTypeModel.RETAIL)
        } else { UserContextTypeModel.RETAIL }
        val newProfile = repository.mapProfileType(contextModelForProfile)

        // For example, three channels where one has an empty subject list emit a Success with two;
        // a Failure passes its Choice error through unchanged.
        repository.fetchItems(newProfile).let {
            when (it) {
                is Result2.Success -> emit(Result2.Success(it.data.filter { item -> item.subjects.isNotEmpty() }))
                is Result2.Failure -> emit(Result2.Failure(it.error))
            }
        }
    }
}
