package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import eu.pelravex.utils.ContextHelper;

/**
 * Resources by id, by theme attribute or by name. The methods without a context use the
 * application's (ContextHelper).
 */
public final class ResourceUtils {

	private ResourceUtils() {
	}

	public static String getString(int stringId) {
		return ContextHelper.getInstance().getString(stringId);
	}

	public static String getString(int stringId, Object... formatArgs) {
		return ContextHelper.getInstance().getString(stringId, formatArgs);
	}

	public static String getString(Context context, int stringId) {
		return context.getString(stringId);
	}

	public static int getInteger(Context context, int integerId) {
		return context.getResources().getInteger(integerId);
	}

	public static int getIntValue(Context context, int integerId) {
		return getInteger(context, integerId);
	}

	public static Drawable getDrawable(Context context, int drawableId) {
		return ContextCompat.getDrawable(context, drawableId);
	}

	/**
	 * The resource id the theme gives the attribute, 0 when the theme does not set it.
	 */
	public static int getAttrResourceId(Context context, int attrId) {
		TypedArray array = context.obtainStyledAttributes(new int[] { attrId });
		try {
			return array.getResourceId(0, 0);
		} finally {
			array.recycle();
		}
	}

	public static int resolveResourceId(Context context, int attrId) {
		return getAttrResourceId(context, attrId);
	}

	public static Drawable getAttrDrawable(Context context, int attrId) {
		TypedArray array = context.obtainStyledAttributes(new int[] { attrId });
		try {
			return array.getDrawable(0);
		} finally {
			array.recycle();
		}
	}

	public static Drawable getDrawableFromAttr(Context context, int attrId) {
		return getAttrDrawable(context, attrId);
	}

	/**
	 * The colour the theme gives the attribute (a colour value or a colour resource).
	 */
	public static int resolveColor(Context context, int attrId) {
		TypedValue value = new TypedValue();
		if (!context.getTheme().resolveAttribute(attrId, value, true)) {
			return 0;
		}
		if (value.resourceId != 0 && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
			return value.data;
		}
		return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
	}

	public static int getAttrColor(Context context, int attrId) {
		return resolveColor(context, attrId);
	}

	/**
	 * The id of the drawable of that name in the application's package, 0 if there is none.
	 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * An icon given as a theme attribute resolves to the drawable the theme sets; any other id is
	 * taken as a drawable id.
	 */
	public static int resolveIconResource(Context context, int icon) {
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(icon, value, true) && value.resourceId != 0) {
			return value.resourceId;
		}
		return icon;
	}

	/**
	 * The id of the theme attribute of that name in the application's package, 0 if there is none.
	 */
	public static int getAttrIdentifier(Context context, String name) {
		return context.getResources().getIdentifier(name, "attr", context.getPackageName());
	}
}
