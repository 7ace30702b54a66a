/*
 * Rebuilds the latest advisor context from the request and session id the help center repository
 * holds. It picks a user context type from the login state, maps that type to a profile and
 * fetches with the request and session. The flow emits exactly one result. On success it wraps the
 * fetched data with the request's product name; on failure it carries the fetch error.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import help.advisor.AdvisorContext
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

class RestoreZensaBexLatestContextUseCase(
    private val repository: HelpCenterRepository,
    private val customerRepository: CustomerContextProvider,
    private val sessionDataRepository: SessionManager2,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<AdvisorContext, Choice>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<AdvisorContext, Choice>> = flow {
        val latestRequest = repository.getRequest()
        // Only a logged-in user has a context type of their own; otherwise retail is assumed.
        val contextType = if (sessionDataRepository.state == LoginState.LOGGED) {
            // A failed context-type fetch falls back to RETAIL instead of failing the flow.
            customerRepository.fetchUserContextType().getOrDefault(UserContextTypeModel.RETAIL)
        } else {
            UserContextTypeModel.RETAIL
        }
        val userProfile = repository.mapProfileType(contextType)
        val session = repository.getSessionId()
        val sessionResult = repository.fetchWithSession(
            userProfile,
            latestRequest,
            session
        )
        val latestResult = if (sessionResult is Result2.Success) {
            // The product name comes from the stored request, not from the fetched data.
            Result2.Success(AdvisorContext(sessionResult.data, latestRequest.productName))
        } else {
            Result2.Failure((sessionResult as Result2.Failure).error)
        }
        emit(latestResult)
    }
}
