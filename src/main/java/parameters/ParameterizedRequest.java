/*
 * A parcelable target that also exposes a code and a parameter map.
 */
package parameters;

import eu.pelravex.vas.action2.ParcelableTarget;

import java.util.Map;

public interface ParameterizedRequest extends ParcelableTarget {
	Map<String, Object> getParameters();

	String getCode();
}
