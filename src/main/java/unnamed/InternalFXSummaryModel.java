package unnamed;

import android.os.Bundle;

/**
 * The summary of an internal currency exchange waiting for authorization; nothing in the tree
 * shows how it differs from the summary presenter.
 */
public class InternalFXSummaryModel extends SummaryFormModel {

	public InternalFXSummaryModel(Bundle parameters) {
		super(parameters);
	}
}
