/*
 * Checks that a listener added after a context was set is given that context at once, and then
 * each later context.
 */
package app.context

import android.content.Context
import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

class ContextListenerRegistryTest {

    @Test
    fun lateListenerGetsTheCurrentContextThenUpdates() {
        val seen = mutableListOf<Context>()
        // Wrappers with no base act as two distinct context values; ContextWrapper compares by
        // identity.
        val first = ContextWrapper(null)
        val second = ContextWrapper(null)
        val registry = ContextListenerRegistry()
        registry.updateContext(first)
        registry.addListener(object : ContextListener {
            override fun onContextChanged(context: Context) { seen += context }
        })
        registry.updateContext(second)
        assertEquals(listOf<Context>(first, second), seen)
    }
}
