/*
 * A view-side target for URL images that shows a drawable and tracks loading state and the current
 * URL.
 */
package app.image;

import android.graphics.drawable.Drawable;

public interface ImageTarget {
    void show(String url, Drawable drawable, boolean animate);

    void setLoading(boolean loading);

    void clear();

    String getCurrentUrl();

    void setCurrentUrl(String url);

    boolean isCurrent(String url);
}
