/*
 * Small drawable helpers: reading the theme's selectable background, setting alpha on a mutated
 * drawable, and rendering any drawable to a bitmap.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.android.resource.AttrIds;

public final class DrawableUtils {
    public static final Drawable getSelectableBackground(@NonNull Context context) {
        // Resolves the attribute against the context's theme; the drawable is read before recycle,
        // because the array must not be used after it is recycled.
        TypedArray styledAttrs = context.obtainStyledAttributes(new int[] { AttrIds.selectableBackground });
        Drawable result = styledAttrs.getDrawable(0);
        styledAttrs.recycle();
        return result;
    }

    public static final Drawable withAlpha(@NonNull Drawable drawable, int alpha) {
        // mutate keeps the alpha change from spreading to other drawables that share the same
        // constant state; the returned object is then changed in place.
        Drawable result = drawable.mutate();
        result.setAlpha(alpha);
        return result;
    }

    /**
     * The drawable as a bitmap (BitmapUtils compresses it to bytes): a bitmap drawable gives its own
     * bitmap, any other is drawn at its intrinsic size (at least 1x1).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1, so a color drawable, for example, is drawn
        // into a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, since the default bounds are empty and nothing would
        // be drawn.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
