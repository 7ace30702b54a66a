package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;

/**
 * Takes a repository's step events (RepositoryEvents.StepEvent) as step results; the header needs
 * nothing of its own.
 */
public abstract class BaseStepHandler extends RepositoryEvents.Handler {

	public abstract void onStepResult(StepResult stepResult);

	@Override
	public void onEvent(StepResult result) {
		onStepResult(result);
	}

	@Override
	protected void onHeader(Header header) {
	}
}
