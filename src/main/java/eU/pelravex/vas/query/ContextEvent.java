/*
 * Merges network-operation listening, a network result and a status into one event type.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.network.NetworkResult;

public interface ContextEvent extends NetworkOperationListener, NetworkResult, StatusProvider {
}
