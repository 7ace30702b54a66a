/*
 * Operation lifecycle stages; each constant returns itself as its cycle.
 */
package eu.pelravex.operations.event;

public enum OperationCycle implements CycleAware {
	REGISTER,
	START,
	END;

	@Override
	public OperationCycle getCycle() {
		return this;
	}
}
