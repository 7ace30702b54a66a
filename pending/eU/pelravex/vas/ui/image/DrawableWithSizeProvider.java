/*
 * Parcelable drawable source that also reports its size in kilobytes.
 */
package eu.pelravex.vas.ui.image;

import android.content.Context;
import android.os.Parcelable;

import unnamed.DrawableProvider;

public interface DrawableWithSizeProvider extends Parcelable, DrawableProvider {

    int getSizeKb(Context context);
}
