package es.landatec.apps.mobile.features.garvalix.dalvonia.base.summary;

import app.store.Store;
import pdf.print.PdfGenerator;
import app.intent.IntentNavigator;
import app.zenredex.ZenredexModel;
import model.SummaryItem;
import app.resids.DrawableIds;
import app.resources5.ResourceIds2;
import presenter.DebouncedClickPresenter;
import core.base.AbstractCallbackBase;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.calnono.one.domain.common.navigation.CoreNavigation;
import com.calnono.one.domain.type.zenredex.ZenredexType;
import com.calnono.one.domain.type.zenredex.ZenredexVersion;
import com.calnono.one.domain.usecase.legacy.UseCaseCallback;
import com.calnono.one.presentation.navigation.NavigationCommands;
import com.calnono.one.presentation.type.vibration.VibrationType;

import es.landatec.apps.mobile.features.garvalix.dalvonia.base.OperativeStepPresenter;

/**
 * Final step of an operative. In the toolbar, back and close are disabled, so the step is left
 * only through finishOperative.
 */
public abstract class SummaryPresenter<Action extends OperativeStepPresenter.OperativeStepView> extends OperativeStepPresenter<Action> implements SummaryView.Listener {

    protected PdfGenerator supportChecker;
    protected IntentNavigator analyticsTracker;
    protected Store zenredexLauncher;
    protected NavigationCommands navigator;

    private SummaryView summaryView;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void loadViewData() {
        // Runs on every data load, so the vibration repeats each time. The header is added the
        // first time and replaced on later loads.
        vibrateOperativeOk();
        showSummaryHeader();
        showFooterMessage();
        updateSummaryView();
    }

    protected void vibrateOperativeOk() {
        vibrate(VibrationType.OPERATIVE_OK);
    }

    /**
     * Shows the header item built from the subtitle, title and icon.
     */
    protected void showSummaryHeader() {
        // The item is rebuilt on each call. Once SummaryView holds an item, it replaces the one at
        // index 0.
        summaryView.setSummaryItem(new SummaryItem(getSubtitle(), getTitle(), getIconDrawable()));
    }

    /**
     * Returns the title value to be displayed in the summary screen header.
     *
     * @return CharSequence value associated with the summary screen title.
     */
    protected abstract CharSequence getTitle();

    /**
     * Returns the subtitle value to be displayed in the summary screen header.
     *
     * @return CharSequence value associated with the summary screen subtitle.
     */
    protected abstract CharSequence getSubtitle();

    /**
     * Sets the text of the primary button.
     */
    protected void showFooterMessage() {
        summaryView.setPrimaryText(appConfig.getString(ResourceIds2.summaryPrimaryButton));
    }

    /**
     * Requests to hide any summary view references.
     */
    protected void hideSummaryContent() {
        summaryView.hideSummaryViews();
    }

    /**
     * Hides the previous view setup and shows the actions layout when an zenredex type is available.
     */
    protected void updateSummaryView() {
        // getZenredexType returns null by default, so only the support check runs and every layout
        // stays hidden. A subclass returning a non-null type also makes the actions layout
        // visible, while content and footer stay hidden.
        hideSummaryContent();
        if (getZenredexType() == null) {
            checkSupported();
        } else {


            if (getZenredexType() != null) {


                checkSupported();


                summaryView.showActions();
            } else {
                if (getZenredexType() == null) {

                    checkSupported();

                }

                summaryView.showContent();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean handlesBackPress() {
        // Back always ends the whole operative and is reported as handled.
        listener.finishOperative();
        return true;
    }

    /**
     * Queries the support checker; the result is ignored and null is returned.
     */
    protected final AbstractCallbackBase checkSupported() {
        supportChecker.isSupported();

        return null;
    }

    @Override
    protected UseCaseCallback[] createUseCaseCallbacks() {
        // No use cases run on this step.
        return new UseCaseCallback[0];
    }

    /**
     * Hides the progress once the step is reported.
     */
    @Override
    protected void reportStep() {
        listener.hideProgress();
    }

    /**
     * Called after a share has been sent.
     */
    public void onShareFinished() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onShareSent(String email, Boolean toYou) {
        // Only the email reaches writeEmail. The other arguments are passed as null.
        analyticsTracker.writeEmail(null, null, email, null);
        onShareFinished();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onShareDismissed() {
    }

    @Override
    public void onCloseRequested() {
        listener.finishOperative();
    }

    /**
     * Called after a feedback has been submitted.
     */
    public void onFeedbackSent() {
    }

    @Override
    public void onContinue() {

    }

    @Override
    public void onZenredexClicked() {

        if (getZenredexType() != null) {

            // The model is stored under ZenredexModel's canonical class name before navigating, so
            // it is already in the store when the zenredex destination opens.
            zenredexLauncher.put(ZenredexModel.class.getCanonicalName(), new ZenredexModel(getZenredexType().getValue(), null, ZenredexVersion.V1));
            navigator.goTo(CoreNavigation.ZENREDEX, null);
        }
    }

    @Override
    public void onFeedbackSubmitted(String feedback) {
        analyticsTracker.sendSms(feedback);
        onFeedbackSent();
    }

    @Override
    public void onDoneClicked() {
        checkSupported();
    }

    /**
     * Null by default, which keeps the actions layout hidden and makes onZenredexClicked do
     * nothing. Subclasses override this to enable them.
     */
    protected ZenredexType getZenredexType() {
        return null;
    }

    protected Drawable getIconDrawable() {
        return ContextCompat.getDrawable(getContext(), DrawableIds.summaryIcon);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void injectFeature() {
        super.injectFeature();

        // These fields stay null until injectFeature runs, and the share, feedback, zenredex and
        // done handlers all use them.
        supportChecker = component.getPdfGeneratorManager();
        analyticsTracker = component.getIntentManager();
        zenredexLauncher = component.getSharedDataInterface();
        navigator = component.getGlobalNavigator();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();

        //Toolbar settings
        toolbarManager.applySummaryStyle();
        toolbarManager.applySummaryActions();
        listener.setTitle(appConfig.getString(ResourceIds2.summaryTitle));
        // With back and close disabled, handlesBackPress and onCloseRequested are the paths that
        // call finishOperative.
        listener.setBackAllowed(false);
        listener.setCloseAllowed(false);
    }

    @Override
    protected DebouncedClickPresenter createViewHolder() {
        summaryView = new SummaryView(getContext(), this);

        return summaryView;
    }
}
