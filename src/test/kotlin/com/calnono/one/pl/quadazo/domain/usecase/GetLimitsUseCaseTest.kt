/*
 * Checks that the limits use case reads the customer's context type and passes it to the
 * navigator, and that the navigator's answer is emitted. The fake navigator records its first
 * argument and always fails with GenericError. The fake customer provider answers only
 * getContextType.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.limits.LimitsError
import app.poland.navigation.PolandTransferNavigator
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetLimitsUseCaseTest {

    private val dispatchers = UnconfinedDispatchers

    /**
     * Collects every emission into a list, so a test can check that exactly one value was emitted.
     */
    private fun limitsFor(contextType: ContextTypeModel?, asked: MutableList<Any?>) = runBlocking {
        val navigator = fake<PolandTransferNavigator> { name, a ->
            check(name == "getLimits") { name }
            asked += a[0]
            Result2.Failure(LimitsError.GenericError)
        }
        // Calling any other method on the customer provider fails the check.
        val customers = fake<CustomerContextProvider> { name, _ -> check(name == "getContextType") { name }; contextType }
        GetLimitsUseCase(navigator, customers, dispatchers).prepare(Unit).toList()
    }

    @Test
    fun `limits are asked for the customer's context type and the answer is emitted`() {
        val asked = mutableListOf<Any?>()
        assertEquals(listOf(Result2.Failure(LimitsError.GenericError)), limitsFor(ContextTypeModel.COMPANY, asked))
        assertEquals(listOf(ContextTypeModel.COMPANY), asked)
    }

    @Test
    fun `without a context type the repository is not asked`() {
        val asked = mutableListOf<Any?>()
        // With a null context type the navigator is never called, yet the same GenericError
        // failure is emitted once.
        assertEquals(listOf(Result2.Failure(LimitsError.GenericError)), limitsFor(null, asked))
        assertEquals(emptyList<Any?>(), asked)
    }
}
