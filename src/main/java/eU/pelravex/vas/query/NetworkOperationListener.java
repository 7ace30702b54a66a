package eu.pelravex.vas.query;

import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.network.NetworkResult;

/**
 * Receives network operation results and is aware of the operation cycle.
 */
public interface NetworkOperationListener extends NetworkResult, CycleAware {
}
