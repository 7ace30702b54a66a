/*
 * Holds a display mode for the nearest-object list and an enabled flag. Both are set in the
 * constructor and read through plain getters.
 */
package eu.pelravex.mobilebanking.system.configuration.map;

public class NearestObjectListConfig {

	public enum NearestObjectListMode {
		SLIDING_DRAWER, NEW_WINDOW, NONE
	}

	NearestObjectListMode mode;
	boolean enabled;

	public NearestObjectListConfig(NearestObjectListMode mode, boolean enabled) {
		this.mode = mode;
		this.enabled = enabled;
	}

	public NearestObjectListMode getMode() {
		return mode;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
