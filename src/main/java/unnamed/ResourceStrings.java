package unnamed;

import android.content.Context;
import android.content.res.Resources;

import eu.pelravex.utils.ContextHelper;

/**
 * The application's texts, colours and pictures, read from its resources where no context is at
 * hand.
 */
public final class ResourceStrings {

	private ResourceStrings() {
	}

	public static Context getInstance() {
		return ContextHelper.getInstance().getApplicationContext();
	}

	public static Resources getResources() {
		return getInstance().getResources();
	}

	public static String get(int id) {
		return getString(id);
	}

	public static String getString(int id) {
		return getInstance().getString(id);
	}

	public static String getFormattedString(int id, Object... formatArgs) {
		return getInstance().getString(id, formatArgs);
	}

	public static String format(int id, Object... formatArgs) {
		return getFormattedString(id, formatArgs);
	}

	public static int getColor(int id) {
		return getResources().getColor(id, getInstance().getTheme());
	}

	/**
	 * @return the drawable with that name, or 0 when there is none
	 */
	public static int getDrawableId(String name) {
		return getResources().getIdentifier(name, "drawable", getInstance().getPackageName());
	}

	/**
	 * @return the drawable with that name, or -1 when there is none
	 */
	public static int getIdByName(String name) {
		int id = getDrawableId(name);
		return id == 0 ? -1 : id;
	}

	/**
	 * The picture of an object is the drawable named by the object's id.
	 */
	public static int getImageResId(String objectId) {
		return getDrawableId(objectId);
	}
}
