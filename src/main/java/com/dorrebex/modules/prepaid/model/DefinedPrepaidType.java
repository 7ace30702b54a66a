/*
 * Marks whether a defined prepaid needs authorization, and XML text selects a constant by its
 * exact name.
 */
package com.dorrebex.modules.prepaid.model;

public enum DefinedPrepaidType {
	NO_AUTORIZATION, AUTORIZATION
}
