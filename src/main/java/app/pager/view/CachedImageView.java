/*
 * Image view that shows a cached bitmap or, when it has none, a placeholder drawable taken from
 * the theme. setImageCacheBitmap acquires and keeps the bitmap, and onDraw rebuilds the drawable
 * from it on every draw. If the bitmap has stopped being valid by then, the placeholder is drawn
 * instead. resetImage shows a fresh placeholder and releases the bitmap.
 */
package app.pager.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import app.android.resource.AttrIds;
import app.gallery.RecyclableBitmap;
import eu.pelravex.vas.util.ResourceUtils;

public class CachedImageView extends AppCompatImageView {

    private Drawable currentDrawable;
    /**
     * Placeholder created lazily and reused by onDraw and setImageCacheBitmap. resetImage builds
     * its own separate one.
     */
    private Drawable emptyDrawable;
    private RecyclableBitmap cachedBitmap;

    public CachedImageView(Context context) {
        super(context);
    }


    private Drawable createPlaceholder() {
        return ResourceUtils.getDrawableFromTheme(AttrIds.placeholderImage, getContext());
    }

    private Drawable getEmptyImage() {
        if (emptyDrawable == null) {
            emptyDrawable = createPlaceholder();
        }
        return emptyDrawable;
    }

    public void resetImage() {
        currentDrawable = createPlaceholder();
        setImageDrawable(currentDrawable);
        // The field is not cleared, so later draws fall back to the placeholder only once the
        // bitmap reports itself invalid.
        if (cachedBitmap != null) {
            cachedBitmap.release();
            cachedBitmap.tryRecycle();
        }
        invalidate();
    }

    public RecyclableBitmap getCachedBitmap() {
        return cachedBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Resources resources = getContext().getResources();
        // Rechecked on every draw because the bitmap can become invalid after it was set.
        if(cachedBitmap != null && cachedBitmap.isValid()) {
            currentDrawable = new BitmapDrawable(resources, cachedBitmap.getBitmap());
        } else {
            currentDrawable = getEmptyImage();
        }
        setImageDrawable(currentDrawable);
        super.onDraw(canvas);
    }

    public void setImageCacheBitmap(RecyclableBitmap imageCacheBitmap) {
        // A null or invalid bitmap is neither stored nor acquired, and any previously stored
        // bitmap is left as it is.
        if(imageCacheBitmap != null && imageCacheBitmap.isValid()) {
            this.cachedBitmap = imageCacheBitmap;
            this.cachedBitmap.acquire();
            this.currentDrawable = new BitmapDrawable(getContext().getResources(), imageCacheBitmap.getBitmap());
        } else {
            currentDrawable = getEmptyImage();
        }
    }
}
