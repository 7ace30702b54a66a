/*
 * Declares seven enum constants naming operation kinds, with no fields or methods.
 */
package eu.pelravex.vas.action2;

public enum ActionType2 {
	LOCATION_ACQUIRE, GET_LAST_LOCATION, ADDRESS_ACQUIRE, LOAD_EMB_APP_CONTEXT, SHOW_EMB_APP_SPLASH, PERMISSION_ACQUIRE, DOWNLOAD_FILE
}
