/*
 * Parcelable entry that exposes the category data it points to.
 */
package eu.pelravex.vas.category;

import android.os.Parcelable;

public interface CategoryLink extends Parcelable {
	CategoryData getCategoryData();
}
