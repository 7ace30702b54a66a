/*
 * Gives wizard step fragments the same getWizard and getData as the activity by passing both calls
 * to the nearest WizardHost that findHost locates. Injection for WizardHost runs once the activity
 * has been created.
 */
package eu.pelravex.vas.wizard;

import android.os.Bundle;
import android.os.Parcelable;

import injection.Injection;

import eu.pelravex.vas.impl.ViewLoaderFragment;

import wizard.WizardController;
import wizard.WizardHost;
import wizard.WizardStepFragment;

public abstract class WizardFragment<DataPackage extends Parcelable> extends ViewLoaderFragment implements WizardStepFragment<DataPackage>, WizardHost<DataPackage> {
    /**
     * findHost runs again on every call, so the host is never cached here.
     */
    private WizardHost<DataPackage> getWizardController() {
        return findHost(WizardHost.class);
    }

    @Override
    protected void onActivityCreated2(Bundle savedInstanceState) {
        super.onActivityCreated2(savedInstanceState);
        Injection.inject(this, WizardHost.class);
    }

    @Override
    public WizardController<DataPackage> getWizard() {
        return getWizardController().getWizard();
    }

    @Override
    public DataPackage getData() {
        return getWizardController().getData();
    }
}
