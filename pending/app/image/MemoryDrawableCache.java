/*
 * Caches drawables decoded from file paths in a size-bounded LRU map and hands out copies. get
 * decodes the file through DrawableLoader on every call and stores the result. peek only reads
 * from the map. loadInto runs get on a background task and reports the result to a
 * DrawableCallback. Access to the map is synchronized on the map itself, because background tasks
 * and callers can reach it at the same time.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

import keys.CacheKeys;

import eu.pelravex.vas.navigation.BackgroundTask;
import tasks.BaseParams;
import tasks.Tasks;

public class MemoryDrawableCache implements DrawableCache {

    private Context context;
    private final LruCache<String, Drawable> lruCache;

    public Drawable get(String pathWithSignature) {
        if (pathWithSignature == null) {
            return null;
        } else {
            Drawable drawable = DrawableLoader.load(pathWithSignature, this.context);
            if (drawable != null) {
                synchronized(this.lruCache) {
                    this.lruCache.put(CacheKeys.toKey(pathWithSignature), drawable);
                }

                // Callers receive a copy built from the drawable's constant state, so their
                // changes do not alter the cached instance. A drawable without constant state
                // yields null.
                return copyOf(drawable);
            } else {
                return null;
            }
        }
    }

    private static Drawable copyOf(Drawable drawable) {
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState != null ? constantState.newDrawable() : null;
    }

    public MemoryDrawableCache(Context context) {
        this.context = context;
        this.lruCache = new DrawableLruCache();
    }

    public void loadInto(String pathWithSignature, DrawableCallback callback) {
        // A null path or a null callback starts no task, and the callback is never called.
        if (pathWithSignature != null && callback != null) new LoadTask(Tasks.defaultParams(), pathWithSignature, callback).start();
    }

    public Drawable peek(String pathWithSignature) {
        if (pathWithSignature == null) {
            return null;
        } else {
            Drawable drawable;
            synchronized(this.lruCache) {
                drawable = this.lruCache.get(pathWithSignature);
                if (drawable == null) {
                    return null;
                }

                // A hit still returns a copy, never the cached instance.
                drawable = copyOf(drawable);
            }

            return drawable;
        }
    }

    private class LoadTask extends BackgroundTask<Void, Drawable> {
        private String path;
        private DrawableCallback callback;

        public LoadTask(BaseParams params, String path, DrawableCallback callback) {
            super(params);
            this.path = path;
            this.callback = callback;
        }

        /**
         * Receives the drawable from get, which is null when loading failed.
         */
        protected void onResult(Drawable result) {
            this.callback.onDrawableLoaded(this.path, result);
        }

        protected Drawable doInBackground() {
            return MemoryDrawableCache.this.get(this.path);
        }
    }
}
