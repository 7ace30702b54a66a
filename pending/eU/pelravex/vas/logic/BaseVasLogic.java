/*
 * Abstract base for view-aware logic that owns its own RestOperations helper and routes session,
 * service-call factory and storage lookups through it, while progress comes from the injected
 * logic dependencies. setDependencies hands the dependencies and the creation-time validator to
 * that helper after the superclass has taken them, and returnResult finishes the hosting context
 * with a result code and data.
 */
package eu.pelravex.vas.logic;

import android.content.Intent;

import com.dorrebex.android.restcommunication.ServiceCallFactory;
import com.dorrebex.android.toolkit.ActivityExtensionsKt;
import com.dorrebex.android.toolkit.fragments.InitializerHelper;
import com.dorrebex.android.toolkit.logic.BaseLogic;
import com.dorrebex.android.toolkit.operations.AsyncOperation;
import com.dorrebex.android.toolkit.progress.ProgressSwitcher;
import com.dorrebex.android.toolkit.storage.Storage;

import eu.pelravex.vas.auth.InstallationSettings;

public abstract class BaseVasLogic extends BaseLogic<InitializerHelper, DelegatingFragmentLogicDependencies> implements ViewAwareVasLogic {

    /**
     * Created in the constructor and never replaced, so every delegated getter goes through the
     * same helper.
     */
    private final RestOperations component;

    public BaseVasLogic() {
        this.component = new RestOperations();
    }

    @Override
    public InstallationSettings getSession() {
        return component.getServices();
    }

    @Override
    public ServiceCallFactory<retrofit2.Call<?>> getServiceCallFactory() {
        return component.getOperationWithNames();
    }

    @Override
    public void setDependencies(DelegatingFragmentLogicDependencies dependencies) {
        super.setDependencies(dependencies);

        // Runs after super.setDependencies, so the helper is configured with the same object just
        // handed to the superclass, then given the creation-time validator.
        this.component.setConfig(dependencies);
        this.component.setCreationTimeValidator(getCreationTimeValidator());
    }

    @Override
    public ProgressSwitcher getProgressSwitcher() {
        return getLogicDependencies().getProgressSwitcher();
    }

    @Override
    public Storage getStorage() {
        return component.getStorage();
    }

    @Override
    public void returnResult(int resultCode, Intent data) {
        ActivityExtensionsKt.finishWithResult(getContext(), resultCode, data);
    }

    @Override
    public <Param, Result> AsyncOperation<Param, Result> withProgress(AsyncOperation<Param, Result> operation) {
        return ViewAwareVasLogic.ViewAwareLogicHelper.withProgress(this, operation);
    }
}
