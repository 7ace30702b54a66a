/*
 * Builds RtoNavigationHandler instances for Dagger. create wraps the two providers. Each get call
 * pulls a ScreenProvider and a Store from them and passes both to newInstance. The JvmStatic and
 * JvmName annotations expose create and newInstance to Java as static methods under those names.
 */
package lanvodex.action

import javax.inject.Provider
import app.store.Store
import dagger.internal.Factory
import com.calnono.one.presentation.navigation.ScreenProvider

class RtoNavigationHandlerFactory(
    private val coreFragmentProvider: Provider<ScreenProvider>,
    private val sharedDataInterface: Provider<Store>
) : Factory<RtoNavigationHandler> {
    /**
     * A new handler is built on every call; this factory keeps no instance.
     */
    override fun get(): RtoNavigationHandler {
        return newInstance(
            coreFragmentProvider.get(),
            sharedDataInterface.get(),
        )
    }

    companion object {
        @JvmStatic
        @JvmName("create")
        fun create(
            coreFragmentProvider: Provider<ScreenProvider>,
            sharedDataInterface: Provider<Store>
        ): RtoNavigationHandlerFactory {
            return RtoNavigationHandlerFactory(coreFragmentProvider, sharedDataInterface)
        }

        @JvmStatic
        @JvmName("newInstance")
        fun newInstance(
            coreFragmentProvider: ScreenProvider,
            sharedDataInterface: Store
        ): RtoNavigationHandler {
            return RtoNavigationHandler(coreFragmentProvider, sharedDataInterface)
        }
    }

}
