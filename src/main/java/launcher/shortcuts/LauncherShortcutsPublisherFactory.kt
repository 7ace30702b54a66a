/*
 * Dagger factory that builds LauncherShortcutsPublisher instances from providers of its five
 * dependencies. create only stores the providers. get resolves each provider when it is called and
 * passes the values to newPublisher, which calls the constructor with the arguments in the same
 * order.
 */
package launcher.shortcuts

import android.content.Context
import annotations.MethodMarker
import app.deeplink.IntentLauncher
import app.navigation.options5.InternalNavigationProvider
import app.navigation.options5.NavigationOptionSource
import app.resources5.LocalizedStrings
import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as InstanceFactory

class LauncherShortcutsPublisherFactory(
    private val context: InstanceProvider<Context>,
    private val launcherShortcutsNavigationProvider: InstanceProvider<InternalNavigationProvider>,
    private val optionDecoratorProvider: InstanceProvider<NavigationOptionSource>,
    private val stringLoader: InstanceProvider<LocalizedStrings>,
    private val intentProvider: InstanceProvider<IntentLauncher>,
) : InstanceFactory<LauncherShortcutsPublisher> {

    /**
     * Every call reads each provider again and constructs a new publisher; this factory keeps no
     * instance.
     */
    override fun get(): LauncherShortcutsPublisher {
        return newPublisher(
            context.get(),
            launcherShortcutsNavigationProvider.get(),
            optionDecoratorProvider.get(),
            stringLoader.get(),
            intentProvider.get(),
        )
    }

    companion object {

        /**
         * JvmStatic lets Java code call this as a static method on the factory class.
         */
        @MethodMarker
        @JvmStatic
        fun create(
            context: InstanceProvider<Context>,
            launcherShortcutsNavigationProvider: InstanceProvider<InternalNavigationProvider>,
            optionDecoratorProvider: InstanceProvider<NavigationOptionSource>,
            stringLoader: InstanceProvider<LocalizedStrings>,
            intentProvider: InstanceProvider<IntentLauncher>,
        ): LauncherShortcutsPublisherFactory {
            // Stores the providers without resolving them; no dependency is fetched until get is
            // called.
            return LauncherShortcutsPublisherFactory(
                context,
                launcherShortcutsNavigationProvider,
                optionDecoratorProvider,
                stringLoader,
                intentProvider,
            )
        }

        /**
         * Builds a publisher directly from dependency instances that the caller already holds,
         * with no providers involved.
         */
        @MethodMarker
        fun newPublisher(
            context: Context,
            launcherShortcutsNavigationProvider: InternalNavigationProvider,
            optionDecoratorProvider: NavigationOptionSource,
            stringLoader: LocalizedStrings,
            intentProvider: IntentLauncher,
        ): LauncherShortcutsPublisher {
            return LauncherShortcutsPublisher(
                context,
                launcherShortcutsNavigationProvider,
                optionDecoratorProvider,
                stringLoader,
                intentProvider,
            )
        }
    }
}
