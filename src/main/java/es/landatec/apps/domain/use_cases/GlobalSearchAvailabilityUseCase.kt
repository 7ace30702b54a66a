/*
 * Reports whether global search can be used. It asks the navigation interpreter to interpret the
 * global search destination and wraps that result's availability flag in a response that is always
 * ok; the request value is ignored.
 */
package es.landatec.apps.domain.use_cases

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.navigation23.NavigationInterpreter

class GlobalSearchAvailabilityUseCase(
    private val navigationInterpreter: NavigationInterpreter,
) : UseCase2<Void?, GlobalSearchAvailabilityUseCase.GlobalSearchOutput, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Void?) =
        UseCaseResponse.ok<GlobalSearchOutput, StringErrorOutput>(
            GlobalSearchOutput(
                navigationInterpreter.interpret(CoreNavigation.GLOBAL_SEARCH)?.isAvailable ?: false,
            ),
        )

    class GlobalSearchOutput(val enabled: Boolean)
}
