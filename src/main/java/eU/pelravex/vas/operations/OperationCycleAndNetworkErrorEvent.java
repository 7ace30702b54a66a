/*
 * Network error that also reports the operation cycle it belongs to.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.network.NetworkError;

import eu.pelravex.operations.event.CycleAware;

public interface OperationCycleAndNetworkErrorEvent extends NetworkError, CycleAware {
}
