/*
 * View-model-side logic that, like BaseVasLogic, keeps its own RestOperations helper for session,
 * service calls and storage, and takes progress from its injected dependencies. The WithLogicSetup
 * passed in is called back from setup, which lets the owner build objects around this logic and
 * the action collector.
 */
package eu.pelravex.vas.logic;

import com.dorrebex.android.base.interfaces.ActionCollector;
import com.dorrebex.android.restcommunication.ServiceCallFactory;
import com.dorrebex.android.toolkit.logic.BaseCommonAndroidLogic;
import com.dorrebex.android.toolkit.logic.WithLogicSetup;
import com.dorrebex.android.toolkit.operations.AsyncOperation;
import com.dorrebex.android.toolkit.progress.ProgressSwitcher;
import com.dorrebex.android.toolkit.storage.Storage;

import eu.pelravex.vas.auth.InstallationSettings;

public final class DefaultVasLogic extends BaseCommonAndroidLogic<ActionCollector, ViewModelLogicDependencies> implements VasLogic {
    private final WithLogicSetup<VasLogic, ActionCollector> logicSetup;
    /**
     * Made in the constructor and kept for the object's lifetime.
     */
    private final RestOperations services;

    public DefaultVasLogic(WithLogicSetup<VasLogic, ActionCollector> logicSetup) {
        this.logicSetup = logicSetup;

        this.services = new RestOperations();
    }

    @Override
    public InstallationSettings getSession() {
        return services.getServices();
    }

    @Override
    public ServiceCallFactory<retrofit2.Call<?>> getServiceCallFactory() {
        return services.getOperationWithNames();
    }

    @Override
    public void setDependencies(ViewModelLogicDependencies dependencies) {
        super.setDependencies(dependencies);

        // Runs after the superclass call, with the same dependencies object, and then receives the
        // creation-time validator.
        this.services.setConfig(dependencies);
        this.services.setCreationTimeValidator(getCreationTimeValidator());
    }

    @Override
    public void setup(ActionCollector actionCollector) {
        logicSetup.setupLogic(this, actionCollector);
    }

    @Override
    public ProgressSwitcher getProgressSwitcher() {
        return getLogicDependencies().getProgressSwitcher();
    }

    @Override
    public Storage getStorage() {
        return services.getStorage();
    }

    @Override
    public <Param, Result> AsyncOperation<Param, Result> withProgress(AsyncOperation<Param, Result> operation) {
        return VasLogic.WithProgressHelper.withProgress(this, operation);
    }
}
