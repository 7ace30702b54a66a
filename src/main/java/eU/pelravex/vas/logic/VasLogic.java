/*
 * Logic contract that adds a session accessor to the toolkit logic and Retrofit call-factory
 * provider interfaces.
 */
package eu.pelravex.vas.logic;

import com.dorrebex.android.restcommunication.ServiceCallFactoryProvider;
import com.dorrebex.android.toolkit.logic.ToolkitAndroidLogic;
import com.dorrebex.android.toolkit.operations.AsyncOperation;

import eu.pelravex.vas.auth.InstallationSettings;

public interface VasLogic extends ToolkitAndroidLogic, ServiceCallFactoryProvider<retrofit2.Call<?>> {

    InstallationSettings getSession();

    final class WithProgressHelper {

        public WithProgressHelper() {
        }

        /**
         * Static bridge to the toolkit's default withProgress, letting Java implementations such
         * as DefaultVasLogic reuse it.
         */
        public static <Param, Result> AsyncOperation<Param, Result> withProgress(VasLogic vasLogic, AsyncOperation<Param, Result> operation) {
            return ToolkitAndroidLogic.DefaultImpls.withProgress(vasLogic, operation);
        }
    }
}
