/*
 * Carries one submitted step: the step code and the form values, written as "Step" and "Params"
 * into whatever storage the caller supplies.
 */
package eu.pelravex.vas.outeraccountlinking;

import java.util.Map;

import storage.StorageAccess;
import storage.StorageConsumer;

public class StepData implements StorageConsumer {
	private String step;
	private Map<String, Object> params;

	/**
	 * The map is stored as given, so later changes by the caller show up in the written values.
	 */
	public StepData(String step, Map<String, Object> params) {
		this.step = step;
		this.params = params;
	}

	@Override
	public void accept(StorageAccess storage) {
		storage.putValue("Step", step);
		storage.putValue("Params", params);
	}
}
