/*
 * Dagger factory that builds a new HardwareKeyWatcher from the provided Context. get fetches the
 * context on each call. The static factory wraps a provider, and newInstance calls the constructor
 * directly.
 */
package app.recents

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory

class HardwareKeyWatcherFactory(
    private val contextProvider: Provider<Context>
) : Factory<HardwareKeyWatcher> {

    override fun get(): HardwareKeyWatcher = newInstance(contextProvider.get())

    companion object {
        @JvmStatic
        fun factory(contextProvider: Provider<Context>) = HardwareKeyWatcherFactory(contextProvider)

        @JvmStatic
        fun newInstance(context: Context) = HardwareKeyWatcher(context)
    }
}
