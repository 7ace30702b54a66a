/*
 * Names the four operation kinds an AdditionalAction can carry in its C2 element.
 */
package com.dorrebex.modules.actions.model.additionalaction;

public enum AdditionalActionType {
	MENU, HELP, NEW, SPECIAL
}
