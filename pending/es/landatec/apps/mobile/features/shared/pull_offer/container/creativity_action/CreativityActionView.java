/*
 * Holds the views of the creativity action layout and turns their taps into Listener calls. onBind
 * looks up the image, pager, page indicator and two buttons. onViewReady then attaches click
 * handlers, so it relies on onBind having filled those fields. The presenter fills the screen
 * through setBannerAdapter and the package-private setters. Each handler brackets the listener
 * call with Dynatrace's Callback.onClick_ENTER and onClick_EXIT.
 */
package es.landatec.apps.mobile.features.shared.pull_offer.container.creativity_action;

import app.zenvevel.banner.BannerPagerAdapter;
import app.resids.LayoutIds;
import app.resids.ResourceIds;
import presenter.DebouncedClickPresenter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.Callback;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.image.ImageViewClickable;
import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator;

public class CreativityActionView extends DebouncedClickPresenter<CreativityActionView.Listener> {

    protected ImageViewClickable image;
    protected CirclePageIndicator pageIndicator;
    protected ViewPager viewPager;
    protected DebouncingButton buttonLeft;
    protected DebouncingButton buttonRight;

    public CreativityActionView(Listener listener) {
        super(listener);
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return LayoutIds.CREATIVITY_ACTION_VIEW;
    }

    @Override
    public void onViewReady(View view) {
        // The finally block keeps every ENTER paired with an EXIT even when the listener throws.
        buttonLeft.setOnClickListener(view1 -> {
            Callback.onClick_ENTER(view1);
            try {
                notifyLeft(view1);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        buttonRight.setOnClickListener(view1 -> {
            Callback.onClick_ENTER(view1);
            try {
                notifyRight(view1);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        image.setOnClickListener(view1 -> {
            Callback.onClick_ENTER(view1);
            try {
                // A tap on the image is reported as the "up" button.
                notifyUp(view1);
            } finally {
                Callback.onClick_EXIT();
            }
        });
    }

    private void notifyLeft(View view) {
        listener.onButtonLeftClick();
    }

    private void notifyRight(View view) {
        listener.onButtonRightClick();
    }

    private void notifyUp(View view) {
        listener.onButtonUpClick();
    }

    @Override
    public void onBind(View view) {
        // With a null view the fields keep whatever they held before.
        if (view != null) {
            image = view.findViewById(ResourceIds.creativityActionImage);
            pageIndicator = view.findViewById(ResourceIds.creativityActionIndicator);
            viewPager = view.findViewById(ResourceIds.creativityActionPager);
            buttonLeft = view.findViewById(ResourceIds.creativityActionButtonLeft);
            buttonRight = view.findViewById(ResourceIds.creativityActionButtonRight);
        }
    }

    public void setBannerAdapter(BannerPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive, so neighbouring banners are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        // Bound after setAdapter so the indicator reads the new page count.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.redraw();
        // The indicator is hidden for a single page or for more than 25 pages
        if(adapter.getCount() == 1 || adapter.getCount() > 25){
            pageIndicator.setVisibility(View.GONE);
        }
    }

    public ImageView getImage() {
        return image;
    }

    /**
     * Package-private, so only code in this package can call these setters; the presenter uses
     * them while binding.
     */
    void setButtonLeftText(String title) {
        buttonLeft.setText(title);
    }

    void setButtonRightText(String title) {
        buttonRight.setText(title);
    }

    void setImageVisibility(int visibility) {
        image.setVisibility(visibility);
    }

    void setButtonLeftVisibility(int visibility) {
        buttonLeft.setVisibility(visibility);
    }

    void setButtonRightVisibility(int visibility) {
        buttonRight.setVisibility(visibility);
    }

    public interface Listener {
        void onButtonLeftClick();
        void onButtonRightClick();
        void onButtonUpClick();
    }
}
