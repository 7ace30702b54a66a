package es.landatec.apps.domain.use_cases.pg_cases

import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetGpUserChevronAvailabiltyUseCase (
    private val navigationInterpreter: NavigationInterpreter,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<InternalNavigation, Boolean>(dispatcherProvider) {

    /**
     * Emits exactly one value, the availability flag for the given navigation target; any
     * exception from interpret reaches the collector and nothing is emitted.
     */
    override fun prepareFlow(input: InternalNavigation): Flow<Boolean> = flow {
        val availabiltyResponse = navigationInterpreter.interpret(input)!!
        val isAvailable = availabiltyResponse.isAvailable
        emit(isAvailable)
    }
}
