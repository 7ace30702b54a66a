/*
 * Declares one way to obtain a list of properties.
 */
package eu.pelravex.vas.property;

import java.util.List;

public interface PropertySource {
	List<? extends Property2<?>> getProperties();
}
