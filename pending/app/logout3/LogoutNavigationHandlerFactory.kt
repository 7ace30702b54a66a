/*
 * Builds LogoutNavigationHandler instances for Dagger, resolving a ScreenProvider from the
 * injected provider on each get call and passing it to newInstance.
 */
package app.logout3

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.presentation.navigation.ScreenProvider

class LogoutNavigationHandlerFactory(private val coreFragmentProvider: a_2<ScreenProvider>) : e_2<LogoutNavigationHandler> {
    /**
     * Each call resolves the provider again and returns a new handler.
     */
    override fun get() = newInstance(coreFragmentProvider.get())

    companion object {
        @JvmStatic
        fun newInstance(coreFragmentProvider: ScreenProvider) = LogoutNavigationHandler(coreFragmentProvider)

        @JvmStatic
        fun create(coreFragmentProvider: a_2<ScreenProvider>) = LogoutNavigationHandlerFactory(coreFragmentProvider)
    }
}
