/*
 * ViewPager that accepts only BitmapPagerAdapter instances. Because of that check in setAdapter,
 * getAdapter can return the narrower type without each caller having to cast.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gallery.BitmapPagerAdapter;

public class ViewPagerFullScreenGallery extends ViewPager {

    public ViewPagerFullScreenGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter also fails this instanceof test, so setAdapter(null) throws.
        if (!(adapter instanceof BitmapPagerAdapter)) {
            throw new ClassCastException("Wrong adapter class. Adapter must be instance of CacheImageAdapter");
        }
        super.setAdapter(adapter);
    }


    @Override
    public BitmapPagerAdapter getAdapter() {
        // The cast relies on the guard in setAdapter above.
        return (BitmapPagerAdapter) super.getAdapter();
    }
}
