package eu.pelravex.operations.network;

/**
 * Value object containing results of doing operation against a backend.
 */
public interface NetworkResult extends StatusCodeResult, ExceptionResult {
}
