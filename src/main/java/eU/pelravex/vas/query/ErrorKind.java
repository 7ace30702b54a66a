/*
 * Enumerates two error kinds, HTTP_STATUS and EXCEPTION, with no fields or behaviour.
 */
package eu.pelravex.vas.query;

public enum ErrorKind {
    HTTP_STATUS,
    EXCEPTION,
}
