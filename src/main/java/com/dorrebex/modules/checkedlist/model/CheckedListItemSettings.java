/*
 * Defines three option constants for checked list items.
 */
package com.dorrebex.modules.checkedlist.model;

public enum CheckedListItemSettings {
	
	DISABLED,
	CHECK_CHILDREN_ELEMENTS,
	INVISIBLE
}
