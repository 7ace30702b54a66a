/*
 * Sort choice type: parcelable, selectable as an option and named.
 */
package eu.pelravex.vas.sort;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Named;
import unnamed.SelectableOption;

public interface SortMode extends Parcelable, SelectableOption, Named {
}
