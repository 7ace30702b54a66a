/*
 * Kinds of failure; each constant serves as its own StatusProvider by returning itself.
 */
package eu.pelravex.vas.query;

public enum FailureType implements StatusProvider {
    EXCEPTION,
    ERROR_STATUS,
    NO_NETWORK,
    AUTHORIZATION_FAILURE,
    WARNING,
    RESULT_ACTION_FAILURE;

    public FailureType getStatus() {
        return this;
    }
}
