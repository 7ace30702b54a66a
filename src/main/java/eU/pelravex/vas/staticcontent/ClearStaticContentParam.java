/*
 * Parcelable dynamic action that exposes a collection of file names.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

import java.util.Collection;

public interface ClearStaticContentParam extends ParcelableDynamicAction {
	Collection<String> getFiles();
}
