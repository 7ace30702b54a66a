/*
 * Parcelable dynamic action carrying a response code and a parameter map.
 */
package eu.pelravex.vas.sendresponse;

import eu.pelravex.vas.actions.ParcelableDynamicAction;

import java.util.Map;

public interface SendResponseParam extends ParcelableDynamicAction {
	String getCode();

	Map<String, Object> getParameters();
}
