/*
 * The interpreter fake returns an option for every navigation: AVAILABLE for the known target and
 * NOT_AVAILABLE_VISIBLE for any other. The use case's flow emits one Boolean for each navigation
 * it is given.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The chevron is available when the interpreter finds its navigation available, not when it is only visible. */
class GetGpUserChevronAvailabiltyUseCaseTest {

    private class Target(override val navigationName: String) : InternalNavigation

    private val known = Target("MANAGEMENT")
    private val interpreter = object : NavigationInterpreter {
        // Target is a plain class, so == compares references; only the instance known matches, and
        // a new Target("MANAGEMENT") would not.
        override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
            NavigationOption(navigation, availabilityType = if (navigation == known) AvailabilityType.AVAILABLE else AvailabilityType.NOT_AVAILABLE_VISIBLE)
    }
    private val useCase = GetGpUserChevronAvailabiltyUseCase(interpreter, object : DispatcherProvider {})

    @Test
    fun availabilityFollowsTheInterpretedOption() = runBlocking {
        assertEquals(listOf(true), useCase.prepare(known).toList())
        // A navigation that is visible but not available gives false.
        assertEquals(listOf(false), useCase.prepare(Target("OTHER")).toList())
    }
}
