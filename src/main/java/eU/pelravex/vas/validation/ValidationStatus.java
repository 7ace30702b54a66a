/*
 * Enumerates four validation outcomes; no behaviour is attached to them here.
 */
package eu.pelravex.vas.validation;

public enum ValidationStatus {
	VALID,
	INVALID,
	EMPTY,
	EMPTY_REQUIRED;
}
