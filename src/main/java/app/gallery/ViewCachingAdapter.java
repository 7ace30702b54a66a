/*
 * Thumbnail adapter that caches one clickable CachedImageView per position in a SparseArray. A
 * view is rebuilt, and its image requested again at pageWidth by pageWidth, only when none is
 * cached or its bitmap is no longer valid. onBitmapLoaded then fills the view, using the source
 * cache's entry over the delivered bitmap when one exists. A click reports the position to the
 * listener through notifyListener.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.View;

import androidx.collection.LruCache;

import app.image4.ImageProviderRequest;
import app.image4.ImageProvider;
import app.pager.view.CachedImageView;

public class ViewCachingAdapter extends PageAdapterBase{
    private SparseArray<CachedImageView> viewCache = new SparseArray<>();
    private final int pageWidth;

    public ViewCachingAdapter(Context context, ImageProvider source, int pageWidth) {
        super(context, source);
        this.pageWidth = pageWidth;
    }

    private void onPageClicked(int position, View v) {
        notifyListener(position);
    }

    @Override

    public View createView(int position, Context context) {
        CachedImageView view = viewCache.get(position);

        if (view == null || view.getCachedBitmap() == null || !view.getCachedBitmap().isValid()) {
            view = new CachedImageView(context);
            // The lambda captures this position, which stays correct because the view is only ever
            // cached under it. The finally block keeps the exit hook paired with the enter hook
            // even if the click handler throws.
            view.setOnClickListener(v -> {
                com.dynatrace.android.callback.Callback.onClick_ENTER(v);
                try {
                    onPageClicked(position, v);
                } finally {
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                }
            });
            view.setBackgroundColor(Color.WHITE);
            viewCache.put(position, view);

            getSource().requestImage(new ImageProviderRequest(position, this, pageWidth, pageWidth, 0));
        }

        return view;
    }

    @Override
    public void onBitmapLoaded(int position, Bitmap bitmap) {
        CachedImageView cachedImageView = viewCache.get(position);
        LruCache<Integer, RecyclableBitmap> cache = getSource().getCache();
        cachedImageView.setImageCacheBitmap(cache.get(position) != null ? cache.get(position)
                : new RecyclableBitmap(bitmap));
        cachedImageView.invalidate();
    }
}
