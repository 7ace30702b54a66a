package es.landatec.apps.domain.exceptions;

/**
 * Exception thrown when operation involves multiple currencies.
 */
public class MultipleCurrencyException extends Exception{
}
