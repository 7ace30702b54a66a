/*
 * Reads the navigation target and its data from the injected InternalNavigator and returns both in
 * a successful response. It takes no input and never produces StringErrorOutput.
 * NavigationSessionUseCase writes the same two navigator properties, so this returns whatever that
 * use case stored last.
 */
package app.navigation28

import app.common.kotlin.ApiMarker
import app.navigation.internal.InternalNavigator
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCase
import com.calnono.one.domain.usecase.legacy.UseCaseResponse

@ApiMarker
class GetNavigationUseCase2(private val navigationRepository: InternalNavigator) :
    UseCase<Void, GetNavigationUseCase2.NavigationOutput, StringErrorOutput>() {

    /**
     * requestValues is ignored. Both fields of NavigationOutput accept null, so any unset
     * navigator value passes through as null.
     */
    override fun executeUseCase(requestValues: Void?): UseCaseResponse<NavigationOutput, StringErrorOutput> {
        return UseCaseResponse.ok(
            NavigationOutput(
                navigationRepository.internalNavigation,
                navigationRepository.navigationData
            )
        )
    }

    data class NavigationOutput(val navigation: InternalNavigation?, val navigationData: NavigationData?) {
        /**
         * Replaces the generated toString, so logs print an OkOutput label instead of the class
         * name.
         */
        override fun toString() = "OkOutput(navigation=$navigation, navigationData=$navigationData)"
    }
}
