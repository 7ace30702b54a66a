/*
 * Anything that can report a FailureType status.
 */
package eu.pelravex.vas.query;

public interface StatusProvider {
    FailureType getStatus();
}
