/*
 * Fetches a string from the help center repository for a contact request and emits it as the
 * flow's single value. It works out a customer type from the login state, maps it to a profile
 * type, and reads the current session id. It then sends the profile type, the validated request
 * and the session id to fetchWithSession. Any failure of that final call becomes a generic limits
 * error.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2
import app.core.result.getOrDefault
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import app.limits.LimitsError
import app.limits.QuadaZoContactRequestModel
import app.limits.contact.ContactRequestMapper
import app.services.SessionManager2
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetZensaBexEncryptedContextUseCase(
    private val helpCenterRepository: HelpCenterRepository,
    private val customerRepository: CustomerContextProvider,
    private val sessionDataRepository: SessionManager2,
    private val zensaBexRequestMapper: ContactRequestMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<QuadaZoContactRequestModel, Result2<String, LimitsError>>(dispatcherProvider) {

    override fun prepareFlow(input: QuadaZoContactRequestModel): Flow<Result2<String, LimitsError>> {
        return flow {
            // Only a logged-in session asks for the user context type, and a failed lookup falls
            // back to RETAIL; any other login state uses RETAIL without a call.
            val customerType = if (sessionDataRepository.state == LoginState.LOGGED) customerRepository.fetchUserContextType()
                .getOrDefault(UserContextTypeModel.RETAIL) else UserContextTypeModel.RETAIL

            val profileType = helpCenterRepository.mapProfileType(customerType)
            val sessionId2 = helpCenterRepository.getSessionId()
            val credentials = helpCenterRepository.fetchWithSession(
                profileType,
                zensaBexRequestMapper.toValidatedRequest(input),
                sessionId2
            )

            var value: Result2<String, LimitsError>
            // Every Failure from fetchWithSession is replaced by GenericError, so its own error
            // detail does not reach the caller.
            when (credentials) {
                is Result2.Success -> value = Result2.Success(credentials.data)
                is Result2.Failure -> value =
                    Result2.Failure(LimitsError.GenericError)
            }
            emit(value)
        }
    }

}
