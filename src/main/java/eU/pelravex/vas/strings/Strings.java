/*
 * A parcelable source of plain and formatted text, looked up by resource id.
 */
package eu.pelravex.vas.strings;

import android.content.res.Resources;
import android.os.Parcelable;

public interface Strings extends Parcelable {

    String formatString(int id, Resources res, Object... args);

    String getString(int id, Resources resources);
}
