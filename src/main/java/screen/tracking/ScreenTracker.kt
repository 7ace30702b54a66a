/*
 * Declares the screen tracking calls and binds an app-scoped implementation whose three methods do
 * nothing, so tracking calls have no effect.
 */
package screen.tracking

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface ScreenTracker {
    fun clear()
    fun trackScreen(screenId: String)
    fun setContextName(contextName: String)

    @ContributesBinding(AppScope::class)
    @AppScope
    class NoOpScreenTracker : ScreenTracker {
        override fun clear() {}
        override fun trackScreen(screenId: String) {}
        override fun setContextName(contextName: String) {}
    }
}
