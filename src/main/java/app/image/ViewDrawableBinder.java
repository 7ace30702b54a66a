/*
 * Applies a drawable to a view in a way chosen by the implementation.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ViewDrawableBinder {
    void bind(View view, Drawable drawable);
}
