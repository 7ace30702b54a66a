/*
 * Anything that can produce a drawable when given a Context.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface DrawableSource {
    Drawable load(Context context);
}
