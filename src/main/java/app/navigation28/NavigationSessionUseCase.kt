/*
 * Stores a requested navigation target on the shared InternalNavigator, stores its data only when
 * some is given, and then reports whether the session state is LOGGED. The navigator is written
 * whatever the login result, and GetNavigationUseCase2 reads back these same properties.
 */
package app.navigation28

import app.navigation.internal.InternalNavigator
import app.session6.SessionStateHolder
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.type.session.LoginState
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseResponse

class NavigationSessionUseCase(
    private val navigationRepository: InternalNavigator,
    private val loginStateRepository: SessionStateHolder,
) : UseCase<NavigationSessionUseCase.NavigationInput, NavigationSessionUseCase.SessionOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: NavigationInput): UseCaseResponse<SessionOutput, StringErrorOutput> {
        navigationRepository.internalNavigation = requestValues.navigation
        // A null data leaves the earlier navigationData in place. For example, running with (A,
        // d1) and then (B, null) leaves navigation B paired with d1.
        requestValues.data?.let {
            navigationRepository.navigationData = it
        }
        // Any state other than LOGGED yields false. The state is read after the navigator writes.
        return UseCaseResponse.ok(SessionOutput(loginStateRepository.get() == LoginState.LOGGED))
    }

    data class NavigationInput(val navigation: InternalNavigation, val data: NavigationData?) {
        override fun toString() = "Input(navigation=$navigation, data=$data)"
    }

    /**
     * The label in toString is OkOutput, matching GetNavigationUseCase2's output.
     */
    data class SessionOutput(val isSessionOk: Boolean) {
        override fun toString() = "OkOutput(isSessionOk=$isSessionOk)"
    }
}
