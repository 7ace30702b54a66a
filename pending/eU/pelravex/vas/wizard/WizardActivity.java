/*
 * Hosts a multi-step wizard whose controller and step model live in a retained fragment, so they
 * outlast the activity. The data package is read back from the saved Bundle or created by the
 * subclass, and it is set before the base class's creation runs. When a step is shown, the
 * activity updates the back and next labels and the progress view. It swaps each step's fragment
 * into a container that uses the back stack. Navigation asked for before onResume is held in
 * pendingUpdate and replayed once the activity resumes.
 */
package eu.pelravex.vas.wizard;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import unnamed.ProgressHelper;
import progress.ProgressHelperFactory;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.actions.WindowSecurity;
import eu.pelravex.vas.util.DeviceUtils;

import wizard.FragmentReplacer;
import wizard.WizardBuilder;
import wizard.WizardController;
import wizard.WizardHost;
import wizard.WizardModel;
import wizard.WizardStep;
import wizard.WizardView;

import support.FragmentUnwrapper;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * DataPackage must be Parcelable so onSaveInstanceState can store it in the Bundle and
 * restoreDataPackage can read it back under the same key.
 */
public abstract class WizardActivity<DataPackage extends Parcelable> extends BaseNavigationActivity implements FragmentReplacer, WizardView<DataPackage>, WizardHost<DataPackage> {
    private Button nextButton;
    private Button backButton;
    private ViewGroup container;
    private ProgressHelper progressHelper;
    private DataPackage dataPackage;
    /**
     * Set either when addRetainFragments creates the fragment or when onRetainCreate finds it by
     * tag; getWizard returns null until one of them has run.
     */
    private WizardRetainFragment<DataPackage> retainFragment;
    /**
     * resumed becomes true in onResume, and applyPendingUpdate reads it to choose between
     * navigating now and setting pendingUpdate for onResume to replay.
     */
    private boolean resumed;
    private boolean pendingUpdate;

    /**
     * The wizardContent view is hidden in onContentCreated and shown again each time navigate
     * runs.
     */
    private View getLoadingView() {
        return findViewById(WidgetIds.wizardContent);
    }

    private WizardModel<DataPackage> getStepState() {
        return retainFragment.getStep();
    }

    /**
     * DeviceUtils.runActivityTask runs before the controller advances.
     */
    private void onNextClicked(View v) {
        DeviceUtils.runActivityTask(this);
        getWizard().goNext();
    }

    /**
     * Goes through onBackPressed, so the back button and the system back key share one path.
     */
    private void onBackClicked(View v) {
        DeviceUtils.runActivityTask(this);
        onBackPressed();
    }

    /**
     * goForward passes true, which calls restart; applyPendingUpdate passes false, which calls
     * ensureStarted.
     */
    private void navigate(boolean new_) {
        getLoadingView().setVisibility(View.VISIBLE);
        if (new_)
            getWizard().restart();
        else
            getWizard().ensureStarted();
    }

    private DataPackage restoreDataPackage(Bundle savedInstanceState) {
        // A null Bundle means a first creation, so the subclass builds a new package; otherwise
        // the package saved in onSaveInstanceState is returned.
        return savedInstanceState == null ? createDataPackage() : savedInstanceState.getParcelable("WizardActivity:DATA_PACKAGE");
    }

    protected abstract DataPackage createDataPackage();

    protected int getFinishLabelRes() {
        return MessageIds.wizardFinish;
    }

    @Override
    public void onFinish() {
        finish();
    }

    protected ViewGroup getContainer() {
        return container;
    }

    protected abstract int getNextLabelRes();

    @Override
    public void showStep(WizardStep<DataPackage, ?> step, boolean firstStep, boolean finalStep, int position) {
        setBusy(true);
        backButton.setText(firstStep ? MessageIds.wizardCancel : getBackLabelRes());
        nextButton.setText(resolveText(finalStep ? getFinishLabelRes() : getNextLabelRes()));
        // progressHelper stays null when an override of setupProgress does not assign it, and then
        // the progress update is skipped.
        if (progressHelper != null) {
            if (!progressHelper.isCompact())
                setTitle(step.getName());
            progressHelper.update(getStepState().getStepCount(), position, getStepState().getNames());
        }
    }

    protected abstract int getBackLabelRes();

    protected void applyPendingUpdate() {
        if (resumed)
            navigate(false);
        else
            pendingUpdate = true;
    }

    @Override
    protected void addRetainFragments(FragmentTransaction transaction) {
        // The tag must match the one onRetainCreate looks up, or the fragment is not found again
        // after recreation.
        transaction.g(retainFragment = new WizardRetainFragment<>(), "WizardActivity:retain");
    }

    /**
     * Reaches the base class's back handling directly, without asking the wizard controller first.
     */
    protected void superBackPressed() {
        super.onBackPressed();
    }

    protected void goForward() {
        navigate(true);
    }

    protected abstract WizardModel<DataPackage> createController(WizardBuilder<DataPackage> builder);

    protected void setupProgress(ViewGroup container) {
        progressHelper = ProgressHelperFactory.create(this, container, getSupportActionBar());
        progressHelper.getProgressViewContainer().setId(WidgetIds.wizardProgressView);
    }

    @Override
    public void onRetainCreate(Bundle savedInstanceState) {
        // The found fragment goes through FragmentUnwrapper.unwrap before the cast.
        retainFragment = (WizardRetainFragment<DataPackage>) FragmentUnwrapper.unwrap(getSupportFragmentManager().findFragmentByTag("WizardActivity:retain"));
    }

    @Override
    protected void onContentCreated(Bundle savedInstanceState) {
        // super runs first so the content views exist before the findViewById calls below.
        super.onContentCreated(savedInstanceState);
        container = (ViewGroup) findViewById(WidgetIds.wizardProgressContainer);
        setupProgress(container);
        getLoadingView().setVisibility(View.INVISIBLE);
        nextButton = (Button) findViewById(WidgetIds.wizardNextButton);
        // Clicks go through the static dispatch wrappers, which bracket each handler with the
        // monitoring callbacks.
        nextButton.setOnClickListener(v -> {
            dispatchNextClick(WizardActivity.this, v);
        });
        backButton = (Button) findViewById(WidgetIds.wizardBackButton);
        backButton.setOnClickListener(v -> {
            dispatchBackClick(WizardActivity.this, v);
        });
        WindowSecurity.setSecure(this);
    }

    @Override
    public WizardController<DataPackage> getWizard() {
        // Returns null until retainFragment is set, so callers during early creation must allow
        // for that.
        return retainFragment == null ? null : retainFragment.getController();
    }

    @Override
    public void setBusy(boolean busy) {
        nextButton.setEnabled(busy);
    }

    @Override
    public DataPackage getData() {
        return dataPackage;
    }

    @Override
    public void setTitle2(CharSequence text) {
        // A null text falls back to the finish label string.
        nextButton.setText(text == null ? getString(getFinishLabelRes()) : text);
    }

    /**
     * Rebuilds the model through the retain fragment's initStep, which calls createController, and
     * then hands the model to the current controller.
     */
    protected void attachStep() {
        retainFragment.initStep();
        this.getWizard().setModel(getStepState());
    }

    @Override
    public void onBackPressed() {
        // getWizard must be non-null here, which requires the retain fragment to be set.
        if (this.getWizard().goBack())
            super.onBackPressed();
        else
            this.superBackPressed();

    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pendingUpdate)
            applyPendingUpdate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that restoreDataPackage reads.
        outState.putParcelable("WizardActivity:DATA_PACKAGE", dataPackage);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // The package is restored before super.onActivityCreate, so it is already set while the
        // base class's creation runs.
        dataPackage = restoreDataPackage(savedInstanceState);
        super.onActivityCreate(savedInstanceState);
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Each step is committed under one tag with addToBackStack(null), so every shown step adds
        // one back stack entry.
        getSupportFragmentManager().beginTransaction().replace(getFragmentContainerId(), fragment, "WizardActivity:step_fragment").addToBackStack(null).commit();
    }

    @Override
    public Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    // Click handlers wrapped with the monitoring callbacks
    private static void dispatchNextClick(WizardActivity activity, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            activity.onNextClicked(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private static void dispatchBackClick(WizardActivity activity, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            activity.onBackClicked(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }
}
