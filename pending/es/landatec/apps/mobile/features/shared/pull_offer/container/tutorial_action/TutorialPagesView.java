/*
 * Binds the tutorial pager screen. onBind finds the page indicator and the ViewPager. showPages
 * installs the adapter, attaches the indicator and hides it for page counts outside the range
 * shown.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.tutorial_action;

import presenter.DebouncedClickPresenter;
import app.resids.LayoutIds;
import app.resids.ResourceIds;
import app.tutorial.TutorialPagerAdapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator;

public class TutorialPagesView extends DebouncedClickPresenter<TutorialPagesView.TutorialPagesListener> {

    public interface TutorialPagesListener {

    }

    public TutorialPagesView(TutorialPagesListener presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.gartaZaTutorialAction;
    }

    protected CirclePageIndicator pageIndicator;
    /**
     * Null until onBind runs with a non-null view; showPages uses both fields.
     */
    protected ViewPager pager;

    @Override
    public void onBind(final View view) {
        if(view != null) {
            this.pageIndicator = view.findViewById(ResourceIds.tutorialPageIndicator);
            this.pager = view.findViewById(ResourceIds.tutorialPager);
        }
    }

    public void showPages(final TutorialPagerAdapter pagerAdapter) {
        // Keeps up to three pages on each side of the current one alive.
        this.pager.setOffscreenPageLimit(3);
        this.pager.setAdapter(pagerAdapter);
        // The indicator is attached after the adapter, so it sees the pages.
        this.pageIndicator.setViewPager(pager);
        this.pageIndicator.j();

        // No indicator for a single page or for too many pages
        if (pagerAdapter.getCount() == 1 || pagerAdapter.getCount() > 25 ) {
            // Only the indicator is hidden here, because this layout has no separate indicator
            // container. Hidden examples are 1 page or 26 pages; 0 pages or 2 to 25 pages keep it
            // visible.
            this.pageIndicator.setVisibility(View.GONE);
        }
    }

}
