/*
 * Serializable pairing of a display name with a map action type: route, show on map or address
 * search. ACTION_TAG and FILTER_TAG are public string constants for callers.
 */
package eu.pelravex.mobilebanking.ui.augmented;

import java.io.Serializable;

public class MapsObjectAction implements Serializable {

	private static final long serialVersionUID = 5284195825968098911L;
	public static final String ACTION_TAG = "MAP_OBJECT_ACTION_TAG";
	public static final String FILTER_TAG = "MAP_OBJECT_FILTER_TAG";

	public enum MapActionType {
		FIND_ROUTE, SHOW_ON_MAP, FIND_ADDRESS
	}

	String name;
	MapActionType actionType;

	public MapsObjectAction(String name, MapActionType actionType) {
		this.name = name;
		this.actionType = actionType;
	}

	/**
	 * Leaves name and actionType null until the setters run.
	 */
	public MapsObjectAction() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public MapActionType getActionType() {
		return actionType;
	}

	public void setActionType(MapActionType actionType) {
		this.actionType = actionType;
	}

}
