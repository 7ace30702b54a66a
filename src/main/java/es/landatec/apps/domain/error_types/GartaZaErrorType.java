/*
 * Enumerates two error kinds, OFFER_NOT_FOUND and UNKNOWN_ERROR, with no fields or behavior.
 */
package es.landatec.apps.domain.error_types;

public enum GartaZaErrorType {
    OFFER_NOT_FOUND,
    UNKNOWN_ERROR
}
