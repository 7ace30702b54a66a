/*
 * Exposes the operation lifecycle stage an object reports.
 */
package eu.pelravex.operations.event;

public interface CycleAware {

	OperationCycle getCycle();
}
