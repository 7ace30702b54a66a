/*
 * Joins the chained action creator and parcelable target contracts with a category getter.
 */
package eu.pelravex.vas.categories;

import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ParcelableTarget;

public interface HasCategory extends ChainedActionCreator, ParcelableTarget {

	Category getCategory();
}
