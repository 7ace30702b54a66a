/*
 * Lists the categories an Actions row can carry; there is one constant, DEFAULT.
 */
package com.dorrebex.modules.actions.model.action;

public enum ActionCategory {
	DEFAULT
}
