/*
 * ViewPager adapter that keeps one CachedImageView per position and fills it asynchronously from
 * an ImageProvider. instantiateItem reuses a stored view while its bitmap is still valid.
 * Otherwise it makes a new view through the overridable createView, stores it and requests the
 * image, which comes back through onBitmapLoaded. destroyItem clears the view's image and asks the
 * source to evict that position. A later instantiateItem for that position rebuilds the view and
 * requests the image again once its bitmap is no longer valid.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

import app.image4.ImageProvider;
import app.image4.ImageProviderRequest;
import app.image4.ImageReceiver;
import app.pager.view.CachedImageView;

public class BitmapPagerAdapter extends PagerAdapter implements ImageReceiver {
    private ImageProvider source;
    private Map<Integer, CachedImageView> cachedViews;

    public BitmapPagerAdapter(ImageProvider source) {
        this.source = source;
        cachedViews = new HashMap<>();
    }

    protected CachedImageView createView(Context context, int position){
        return new CachedImageView(context);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        CachedImageView currentView = cachedViews.get(position);

        if (currentView == null || currentView.getCachedBitmap() == null || !currentView.getCachedBitmap().isValid()) {
            currentView = createView(container.getContext(), position);
            // The view is stored before the request is made, so onBitmapLoaded for this position
            // finds it in the map.
            cachedViews.put(position, currentView);

            source.requestImage(new ImageProviderRequest(position, this, source.getCache().getBaseSize(), source.getCache().getCacheSize(), 0));
        }

        container.addView(currentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return currentView;
    }

    @Override
    public void onBitmapLoaded(int position, Bitmap bitmap) {
        CachedImageView currentView = cachedViews.get(position);
        // Uses the entry already in the provider's cache for this position when there is one, and
        // wraps the delivered bitmap in a new RecyclableBitmap only when none is stored.
        currentView.setImageCacheBitmap(source.getCache().get(position) != null ? source.getCache().get(position) : new RecyclableBitmap(bitmap));
        currentView.invalidate();
    }

    public ImageProvider getSource() {
        return source;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof CachedImageView) {
            ((CachedImageView) object).resetImage();
            source.evictImage(position);
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return source.getCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }
}
