/*
 * An image that can be parceled, loaded as a drawable and measured in kilobytes.
 */
package app.image;

import android.content.Context;
import android.os.Parcelable;

public interface ImageSource extends Parcelable, DrawableSource {
    int getSizeKb(Context context);
}
