package eu.pelravex.vas.context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Marketplace contexts: the root and each service's context are kept apart; a service not set up yet is refused. */
class ContextManagerTest {

    @Test
    fun eachServiceGetsItsOwnContextAndAMissingOneIsRefused() {
        val manager = ContextManager()
        val root = ContextData.createWithName("Shop", null, null)
        val taxi = ContextData.createWithContext(SimpleContext("TAXI", emptyList()), null, null)
        manager.setContext(root)
        manager.setContext(taxi)

        assertSame(root, manager.getContext(null))
        assertSame(taxi, manager.getContext(SimpleContext("TAXI", emptyList())))
        assertEquals(false, manager.isInitialized(SimpleContext("PARKING", emptyList())))
        val refused = runCatching { manager.getContext(SimpleContext("PARKING", emptyList())) }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, refused?.javaClass)
    }
}
