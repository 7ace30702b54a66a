package eu.pelravex.android.dialog;

/**
 * Represents general type of Dialog Event.
 *
 */
public enum EventType {
	/**
	 * DialogEventAdapter casts BUTTON_CLICKED and ITEM_SELECTED events to their subclasses, so the
	 * type and the class must match.
	 */
	BUTTON_CLICKED,
	CANCELLED,
	ITEM_SELECTED,
	CUSTOM
}
