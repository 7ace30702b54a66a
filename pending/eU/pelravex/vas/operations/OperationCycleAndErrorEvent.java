/*
 * Event type combining cycle, network error and error source information.
 */
package eu.pelravex.vas.operations;

public interface OperationCycleAndErrorEvent extends OperationCycleAndNetworkErrorEvent, OperationErrorEvent {
}
