/*
 * LRU map of drawables whose sizes are counted in bitmap bytes, capped at 8,388,608 bytes (8 MiB).
 */
package app.image;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import androidx.collection.LruCache;

class DrawableLruCache extends LruCache<String, Drawable> {
    public DrawableLruCache() {
        super(8388608);
    }

    protected int sizeOf(String key, Drawable value) {
        if (value instanceof BitmapDrawable) {
            return ((BitmapDrawable)value).getBitmap().getAllocationByteCount();
        } else {
            if (value instanceof NinePatchDrawable) {
                NinePatchDrawable ninePatchDrawable = (NinePatchDrawable)value;
                // A nine-patch is estimated at 32 per pixel; for example, 10 by 20 counts as 6400.
                // Any other drawable counts as 0 and never pushes out entries.
                return ninePatchDrawable.getIntrinsicHeight() * ninePatchDrawable.getIntrinsicWidth() * 32;
            }

            return 0;
        }
    }
}
