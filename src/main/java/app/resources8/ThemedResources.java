/*
 * Static helpers that load a drawable through AppCompat's resource manager and a color state list
 * through ContextCompat, both using the given context.
 */
package app.resources8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

public final class ThemedResources {
    public static Drawable resolveDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }

    public static ColorStateList resolveColorStates(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
