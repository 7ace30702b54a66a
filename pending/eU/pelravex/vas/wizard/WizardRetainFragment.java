/*
 * Keeps the wizard controller and its step model in a retained fragment. onCreate builds both
 * once, restoring earlier choices from the Bundle. The controller's replacer and view are set to
 * the current activity in onActivityCreated and cleared in onDetach. On save, the controller's
 * steps are written under a key that the next onCreate reads back.
 */
package eu.pelravex.vas.wizard;

import wizard.WizardBuilder;
import wizard.WizardController;
import wizard.WizardModel;

import android.os.Bundle;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ObjectHolder;

import eu.pelravex.vas.fragment2.RetainFragment;

import support.FragmentUnwrapper;

import java.util.ArrayList;
import java.util.List;

public class WizardRetainFragment<DataPackage extends Parcelable> extends RetainFragment {
    private WizardController<DataPackage> controller;
    private WizardModel<DataPackage> step;
    /**
     * Starts true and turns false after the first onCreate, so a later onCreate on the same
     * instance keeps the existing controller.
     */
    private boolean initialized = true;

    private List<ObjectHolder<?>> restoreChoices(Bundle savedInstanceState) {
        // With no saved state the controller gets null choices.
        return savedInstanceState == null ? null : savedInstanceState.getParcelableArrayList("WizardActivity:WIZARD_CHOICES");
    }

    @Override
    protected void onRetainCreate(Bundle savedInstanceState) {

    }

    void initStep() {
        WizardBuilder<DataPackage> builder = WizardModel.builder();
        // Needs an attached activity, because the builder is passed to the activity's
        // createController through getActivity.
        step = getWizardActivity().createController(builder);
    }

    public WizardActivity<DataPackage> getWizardActivity() {
        return (WizardActivity<DataPackage>) FragmentUnwrapper.unwrap(getActivity());
    }

    WizardController<DataPackage> getController() {
        return controller;
    }

    public WizardModel<DataPackage> getStep() {
        return step;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        controller.setReplacer(getWizardActivity());
        controller.setView(getWizardActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (initialized) {
            initStep();
            controller = new WizardController<>(step, restoreChoices(savedInstanceState));
            initialized = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller.setReplacer(null);
        controller.setView(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The steps are copied into an ArrayList because putParcelableArrayList takes that type.
        outState.putParcelableArrayList("WizardActivity:WIZARD_CHOICES", new ArrayList<>(controller.getSteps()));
    }
}
