/*
 * Checked exception that carries only a message, passed unchanged to Exception's constructor.
 */
package es.landatec.apps.domain.exceptions;

public class IllegalResponseException extends Exception {

    public IllegalResponseException(String message) {
        super(message);
    }
}
