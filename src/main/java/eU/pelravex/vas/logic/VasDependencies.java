/*
 * Dependency contract for VAS logic, combining common Android logic dependencies, an action
 * provider holder and a progress switcher provider.
 */
package eu.pelravex.vas.logic;

import action.provider.ActionProviderHolder;

import com.dorrebex.android.toolkit.logic.CommonAndroidLogicDependencies;
import com.dorrebex.android.toolkit.progress.ProgressSwitcherProvider;

import kotlinx.coroutines.CoroutineDispatcher;

public interface VasDependencies extends CommonAndroidLogicDependencies, ActionProviderHolder, ProgressSwitcherProvider {

    final class DispatcherHelper {
        /**
         * The dependencies argument is not read; both helpers return the process-wide dispatchers
         * held by CoroutineDispatchers.
         */
        public static CoroutineDispatcher getDefaultDispatcher(VasDependencies dependencies) {
            return eu.pelravex.vas.logic.CoroutineDispatchers.INSTANCE.getDefaultDispatcher();
        }
        public static CoroutineDispatcher getIoDispatcher(VasDependencies dependencies) {
            return eu.pelravex.vas.logic.CoroutineDispatchers.INSTANCE.getIoDispatcher();
        }
    }
}
