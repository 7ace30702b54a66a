/*
 * Lookup of drawables by path, with get and peek variants.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
    /**
     * A cache that holds nothing and returns null from both methods.
     */
    DrawableCache EMPTY = new DrawableCache() {
        public Drawable get(String pathWithSignature) {
            return null;
        }

        public Drawable peek(String pathWithSignature) {
            return null;
        }
    };

    Drawable get(String path);

    Drawable peek(String path);
}
