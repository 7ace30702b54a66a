/*
 * A parcelable dynamic action that also exposes a numeric action id.
 */
package eu.pelravex.vas.loadaction;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

public interface LoadActionParam extends ParcelableDynamicAction {

	public long getActionId();
}
