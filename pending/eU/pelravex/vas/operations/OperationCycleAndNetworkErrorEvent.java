package eu.pelravex.vas.operations;

import eu.pelravex.operations.network.NetworkError;

import unnamed.OperationCycleEvent;

public interface OperationCycleAndNetworkErrorEvent extends NetworkError, OperationCycleEvent {
}
