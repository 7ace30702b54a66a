/*
 * Binds the pager screen of the image list. onBind looks up the page indicator, its surrounding
 * layout and the ViewPager. showPages installs an adapter and attaches the indicator to the pager.
 * It then hides the indicator and its layout for page counts outside the range shown.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.image_list_full_screen_action;

import imagelist.ImageListPagerAdapter;
import presenter.DebouncedClickPresenter;
import app.resids.LayoutIds;
import app.resids.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator;

public class ImageListPagerView extends DebouncedClickPresenter<ImageListPagerView.ImageListPagerListener> {

    public interface ImageListPagerListener {

    }

    public ImageListPagerView(ImageListPagerListener presenter) {
        super(presenter);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.gartaZaImageListFullScreenAction;
    }

    /**
     * Null until onBind runs with a non-null view; showPages relies on all three.
     */
    protected CirclePageIndicator pageIndicator;
    protected LinearLayout indicatorLayout;
    protected ViewPager pager;

    @Override
    public void onBind(final View view) {
        if(view != null) {
            this.pageIndicator = view.findViewById(ResourceIds.imageListPageIndicator);
            this.indicatorLayout = view.findViewById(ResourceIds.imageListIndicatorLayout);
            this.pager = view.findViewById(ResourceIds.imageListPager);
        }
    }

    public void showPages(final ImageListPagerAdapter pagerAdapter) {
        // ViewPager keeps up to three pages on each side of the current one alive, so nearby image
        // pages are not recreated on each swipe.
        this.pager.setOffscreenPageLimit(3);
        this.pager.setAdapter(pagerAdapter);
        // The adapter is set before the indicator is attached, so the indicator is bound to a
        // pager that already has pages.
        this.pageIndicator.setViewPager(pager);
        this.pageIndicator.j();

        // No indicator for a single page or for too many pages
        if (pagerAdapter.getCount() == 1 || pagerAdapter.getCount() > 25 ) {
            // For example, 1 page or 30 pages reach here. A count of 0, or of 2 to 25, keeps the
            // indicator and its layout visible.
            this.pageIndicator.setVisibility(View.GONE);
            this.indicatorLayout.setVisibility(View.GONE);
        }
    }

}
