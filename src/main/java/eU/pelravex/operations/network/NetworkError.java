/*
 * Combines both into one parcelable error holding an exception and a status code.
 */
package eu.pelravex.operations.network;

public interface NetworkError extends ExceptionEvent, HttpStatusEvent {
}
