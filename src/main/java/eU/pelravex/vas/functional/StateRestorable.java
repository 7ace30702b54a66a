/*
 * Exposes a StateRegistry through a single getter.
 */
package eu.pelravex.vas.functional;

import eu.pelravex.android.lifecycle.StateRegistry;

public interface StateRestorable {

	StateRegistry getStateRestorer();
}
