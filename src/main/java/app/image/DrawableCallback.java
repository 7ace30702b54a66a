/*
 * Receives the path and the drawable, which may be null, after an asynchronous load.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(String path, Drawable drawable);
}
