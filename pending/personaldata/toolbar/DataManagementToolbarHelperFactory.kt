/*
 * Builds DataManagementToolbarHelper instances for Dagger from three providers. get() resolves
 * each provider at the moment of the call and passes the results to newInstance. create() only
 * wraps the providers and resolves none of them.
 */
package personaldata.toolbar

import com.calnono.one.personalarea.ui.feature.personaldata.DataManagementTopBarManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings

public class DataManagementToolbarHelperFactory(
    private val dataManagementTopBarManager: Provider<DataManagementTopBarManager>,
    private val toolbarManager: Provider<OneTopBarManager>,
    private val stringLoader: Provider<LocalizedStrings>,
) : Factory<DataManagementToolbarHelper> {
    /**
     * Each call resolves the providers again and builds a new helper, so two calls give two
     * distinct instances.
     */
    override fun get(): DataManagementToolbarHelper {
        return newInstance(
            dataManagementTopBarManager.get(),
            toolbarManager.get(),
            stringLoader.get()
        )
    }

    public companion object {
        @JvmStatic
        public fun create(
            dataManagementTopBarManager: Provider<DataManagementTopBarManager>,
            toolbarManager: Provider<OneTopBarManager>,
            stringLoader: Provider<LocalizedStrings>,
        ): DataManagementToolbarHelperFactory {
            return DataManagementToolbarHelperFactory(
                dataManagementTopBarManager, toolbarManager, stringLoader
            )
        }

        /**
         * The constructor takes its arguments in this order: top bar manager, then toolbar
         * manager, then strings.
         */
        @JvmStatic
        public fun newInstance(
            dataManagementTopBarManager: DataManagementTopBarManager,
            toolbarManager: OneTopBarManager,
            stringLoader: LocalizedStrings,
        ): DataManagementToolbarHelper {
            return DataManagementToolbarHelper(
                dataManagementTopBarManager,
                toolbarManager,
                stringLoader
            )
        }
    }
}
