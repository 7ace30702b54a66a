/*
 * Creates DalteDorNavigationHandler instances for dependency injection. create keeps the
 * ScreenProvider provider unresolved. Each get() resolves it and passes it to newInstance, which
 * returns a new handler.
 */
package app.alerts

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.presentation.navigation.ScreenProvider

class DalteDorNavigationHandlerFactory(
    private val coreFragmentProvider: a_2<ScreenProvider>
) : e_2<DalteDorNavigationHandler> {

    override fun get(): DalteDorNavigationHandler {
        return newInstance(coreFragmentProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            coreFragmentProvider: a_2<ScreenProvider>
        ): DalteDorNavigationHandlerFactory {
            return DalteDorNavigationHandlerFactory(coreFragmentProvider)
        }

        /**
         * Builds a handler directly from an already resolved ScreenProvider.
         */
        @JvmStatic
        fun newInstance(
            coreFragmentProvider: ScreenProvider
        ): DalteDorNavigationHandler {
            return DalteDorNavigationHandler(coreFragmentProvider)
        }
    }
}
