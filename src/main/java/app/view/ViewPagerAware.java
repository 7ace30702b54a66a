package app.view;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds a setter so an implementation of ViewPager.OnPageChangeListener can also be given the pager itself.
 */
public interface ViewPagerAware extends ViewPager.OnPageChangeListener {
    /**
     * Sets the {@link ViewPager} instance.
     *
     * @param viewPager instance of {@link ViewPager}.
     */
    void setViewPager(ViewPager viewPager);
}
