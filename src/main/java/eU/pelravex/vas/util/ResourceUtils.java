/*
 * Reads colors, drawables, dimensions, resource ids and localized strings from a Context, its
 * theme or a StringsProvider. Theme lookups obtain a TypedArray for one attribute, read index 0
 * and recycle the array before returning. -1 serves as the missing value for both resource ids and
 * colors.
 */
package eu.pelravex.vas.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.dorrebex.android.toolkit.view.ResourceUtilsKt;
import eu.pelravex.vas.strings.StringsProvider;
import res.R;

public final class ResourceUtils {

	public static int getDefaultThemeColor(Context context) {
		// If the theme lacks the attribute this returns -1, which as ARGB is opaque white, so a
		// missing value and a white theme color look the same.
		int defaultColor = getColorFromTheme(R.attr.theme_default_color, context);
		return defaultColor;
	}

	public static int getColorById(Context context, int id) {
		return context.getColor(id);
	}

	public static <T> T resolveAttribute(int parentAttribute, int childAttribute, Context context,
			AttributeReader<? extends T> definition) {
                // First resolves the parent attribute to a style resource id, then reads the child
                // attribute inside that style. Returns null when the theme does not set the parent
                // attribute.
                final TypedArray typedArray = context.obtainStyledAttributes(new int[]{parentAttribute});
                int parentStyle = typedArray.getResourceId(0, -1);
                T result = null;
                if (parentStyle != -1) {
                    TypedArray parentArray = context.obtainStyledAttributes(parentStyle, new int[]{childAttribute});
                    // The reader gets index 0 because only the one child attribute was requested.
                    result = definition.read(parentArray, 0);
                    parentArray.recycle();
                }

                // Both TypedArrays are recycled before returning, and neither may be touched after
                // recycle.
                typedArray.recycle();
                return result;
	}

	public static String getLocalizedString(int resource, StringsProvider stringsProvider,
			Resources resources) {
		// The text comes from stringsProvider.strings(), not directly from Resources.
		return stringsProvider.strings().getString(resource, resources);
	}

	public static String getFormattedString(int resource, StringsProvider stringsProvider,
			Resources resources, Object... replacements) {
		return stringsProvider.strings().formatString(resource, resources,
				replacements);
	}

	/**
	 * Matches the -1 default that resolveAttribute uses for a missing style id.
	 */
	public static boolean isValidResourceId(int resourceId) {
		return resourceId != -1;
	}

	public static int getColorFromTheme(int attr, Context context) {
		TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{attr});
		int result = ta.getColor(0, -1);
		ta.recycle();
                return  result;
	}

	public static Drawable getDrawableById(Context context, int id) {
		return context.getDrawable(id);
	}

	public static float getDimensionById(int id, Context context) {
		return context.getResources().getDimension(id);
	}

	public static int getDimensionPixelSizeById(int id, Context context) {
		return context.getResources().getDimensionPixelSize(id);
	}


	public static Drawable getDrawableFromTheme(int attr, Context context) {
		TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
		// Null when the attribute is not set in the theme.
		Drawable result = typedArray.getDrawable(0);
		typedArray.recycle();
		return result;
	}

	public static int getThemeResourceId(int attr, Context context) {
		return ResourceUtilsKt.getResourceIdFromTheme(attr, context);
	}
}
