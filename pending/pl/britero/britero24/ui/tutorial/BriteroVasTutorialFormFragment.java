/*
 * Hosts the "what's new" tutorial pager. initWindow sets the title, runs the key validator, caches
 * the presenter and sets the layout. onBuildView runs the rest only on builds after the first.
 * There it has the presenter load its pages into the ViewPager, wires the circle indicator and
 * close button, and records one not-yet-shown tutorial for the current account package. Pressing
 * back returns the presenter's tile ID to the caller as a result.
 */
package pl.britero.britero24.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorrebex.modules.tutorial.model.Tutorial;
import com.viewpagerindicator.CirclePageIndicator;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;

import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroKeyValidator;

import unnamed.BasePresenter;
import unnamed.AccountNumberList;
import unnamed.TutorialStateStore;
import unnamed.TutorialPresenter;
import app.scroll.PageChangeListener;
import unnamed.CloseClickListener2;
import unnamed.TutorialStateUtils;

public class BriteroVasTutorialFormFragment extends eMobileBankingFormFragment<TutorialPresenter> {

    private ViewPager pager;
    private CirclePageIndicator pageIndicator;
    private TutorialPresenter presenter;

    /**
     * Returns null until initWindow has assigned the field.
     */
    public static TutorialPresenter presenterOf(BriteroVasTutorialFormFragment fragment) {
        return fragment.presenter;
    }

    @Override
    protected void initWindow(boolean restarted) throws Exception {
        super.initWindow(restarted);
        setTitle(getString(R.string.WHATS_NEW_TITLE));
        BriteroKeyValidator.validate(getContext());
        // Read after super.initWindow and used by onBuildView, which therefore depends on
        // initWindow having run first.
        presenter = getPresenter();
        setContentLayout(R.layout.showcase_fragment);
    }

    @Override
    protected void onBuildView(eBuildMode buildMode) throws Exception {
        super.onBuildView(buildMode);
        pager = (ViewPager) findView(R.id.pager);
        PageChangeListener listener = new PageChangeListener(this);

        // On the first build the pager stays empty; pages, indicator and close button are set up
        // only on later builds.
        if (buildMode != eBuildMode.FirstBuild) {
            presenter.setFragmentManager(getFragmentManager());
            presenter.loadPages();

            pager.setAdapter(presenter.getPagerAdapter());

            pageIndicator = (CirclePageIndicator) findView(R.id.indicator);
            pageIndicator.setViewPager(pager);

            // The indicator is shown only when the adapter holds more than one page.
            pageIndicator.setVisibility(presenter.getPagerAdapter().getCount() > 1 ? View.VISIBLE : View.GONE);
            pageIndicator.setOnPageChangeListener(listener);

            findView(R.id.close_btn).setOnClickListener(new CloseClickListener2(this));

            final TutorialStateStore tutorialStateStore = getComponentProvider().get(TutorialStateStore.class);
            final String accountPackageNumber = getFormPresenter().getAccountPackageNumber();
            // State tracking is skipped for a null or empty package number.
            if (accountPackageNumber != null && accountPackageNumber.length() > 0) {
                List<String> tutorialStates = TutorialStateUtils.getShownTutorials(tutorialStateStore, accountPackageNumber);
                List<Tutorial> tutorialList = ((TutorialPresenter) getFormPresenter()).getTutorials();
                // marks the first tutorial page not yet shown for this package
                for (Tutorial tutorial : tutorialList) {
                    // The tutorial ID is the first entry of an AccountNumberList built from the
                    // tutorial's object ID.
                    final String tutorialID = new AccountNumberList(tutorial.getObjID()).get(0);
                    if (!tutorialStates.contains(tutorialID)) {
                        // At most one tutorial is recorded per build: the first in list order that
                        // has not been recorded yet. For example, with A already shown and a list
                        // A, B, C, only B is marked.
                        TutorialStateUtils.markShown(tutorialStateStore, accountPackageNumber, tutorialID);
                        break;
                    }
                }
            }
        }

    }

    @Override
    public int getFormId() {
        return 261;
    }

    protected TutorialPresenter getPresenter() {
        // Relies on createPresenter having produced a TutorialPresenter.
        return (TutorialPresenter) windowPresenter;
    }

    @Override
    protected BasePresenter createPresenter(Bundle savedState) {
        return new TutorialPresenter(savedState);
    }

    public void closeWithTileId() {
        final Intent i = new Intent();
        i.putExtra("TILE_ID_KEY", getPresenter().getTileId());
        // The tile ID is returned under "TILE_ID_KEY" with result code 1000.
        finishWithResult(1000, i);
    }

    @Override
    public boolean onBackPressed() {
        // The result is set before the base back handling runs.
        closeWithTileId();
        return super.onBackPressed();
    }
}
