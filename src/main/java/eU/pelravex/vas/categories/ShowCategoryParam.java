/*
 * Declares a parcelable dynamic app action whose target is a single Category.
 */
package eu.pelravex.vas.categories;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ParcelableDynamicAction;

public interface ShowCategoryParam extends AppIdParam, ParcelableDynamicAction {


    Category getCategory();

}
