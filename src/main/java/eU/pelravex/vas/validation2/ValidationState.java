/*
 * Enumerates five validation outcomes: valid, empty, invalid, not filled and calculated.
 */
package eu.pelravex.vas.validation2;

public enum ValidationState {
    VALID,
    EMPTY,
    INVALID,
    NOT_FILLED,
    CALCULATED
}
