package eu.pelravex.vas.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.android.resource.AttrIds;

public final class DrawableUtils {
    public static final Drawable getSelectableBackground(@NonNull Context context) {
        // Reads one theme attribute. The TypedArray is pooled, so it is recycled right after the
        // drawable is taken.
        TypedArray styledAttrs = context.obtainStyledAttributes(new int[] { AttrIds.selectableBackground });
        Drawable result = styledAttrs.getDrawable(0);
        styledAttrs.recycle();
        return result;
    }

    public static final Drawable withAlpha(@NonNull Drawable drawable, int alpha) {
        // mutate() keeps the alpha change from reaching other drawables that share the same
        // constant state.
        Drawable result = drawable.mutate();
        result.setAlpha(alpha);
        return result;
    }
}
