/*
 * Decides what happens when a user picks an advisor subject: it either asks for login first or
 * fetches advisor data and wraps it in an AdvisorContext. The profile is resolved as in the
 * channel list, from the customer context type when logged in and RETAIL otherwise, then mapped by
 * the repository. The mapped profile, the subject's request data and the session id go to
 * fetchWithSession, and the flow emits one Result2.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import help.advisor.AdvisorContext
import help.advisor.AdvisorSubjectModel
import app.choice.Choice
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.helpcenter.domain.model.ProfileType
import app.customer.context.CustomerContextProvider
import app.helpcenter3.HelpCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.getOrDefault
import app.core.result.success
import app.services.SessionManager2

class ProcessZensaBexSubjectSelectionUseCase(
    private val repository: HelpCenterRepository,
    private val customerRepository: CustomerContextProvider,
    private val sessionDataRepository: SessionManager2,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AdvisorSubjectModel, Result2<ProcessZensaBexSubjectSelectionUseCase.SubjectSelectionResult, Choice>>(dispatcherProvider) {

    /**
     * The two successful outcomes; errors travel as a Result2.Failure carrying a Choice instead.
     */
    sealed interface SubjectSelectionResult {
        data class ZensaBexData(val openAdvisorContext: AdvisorContext) : SubjectSelectionResult
        data class UserNeedLogInFirst(val subject: AdvisorSubjectModel) : SubjectSelectionResult
    }

    override fun prepareFlow(input: AdvisorSubjectModel): Flow<Result2<SubjectSelectionResult, Choice>> = flow {
        val contextModelForProfile = if (sessionDataRepository.state == LoginState.LOGGED) {
            customerRepository.fetchUserContextType().getOrDefault(UserContextTypeModel.RETAIL)
        } else { UserContextTypeModel.RETAIL }
        val newProfile = repository.mapProfileType(contextModelForProfile)
        // The session id is read before the login check, so it is requested even when the flow
        // ends early.
        val sessionId = repository.getSessionId()
        // Example: requireLogIn true with a NOT_LOGGED_IN profile emits UserNeedLogInFirst holding
        // the subject as a success and returns. With requireLogIn false, the fetch runs whatever
        // the profile is.
        if (input.requireLogIn && newProfile == ProfileType.NOT_LOGGED_IN) {
            emit(SubjectSelectionResult.UserNeedLogInFirst(input).success())
            return@flow
        }

        repository.fetchWithSession(
            newProfile,
            input.advisorRequestData,
            sessionId
        ).let { dataResult ->
            when (dataResult) {
                is Result2.Success -> {
                    // The fetched data is paired with the product name from the subject's request
                    // data.
                    emit(
                        Result2.Success(
                            SubjectSelectionResult.ZensaBexData(
                                AdvisorContext(dataResult.data, input.advisorRequestData.productName)
                            )
                        )
                    )
                }
                is Result2.Failure -> emit(Result2.Failure(dataResult.error))
            }
        }

    }
}
