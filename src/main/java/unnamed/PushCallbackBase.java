package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;

/**
 * A handler of the authorisation requests a repository reports (a push login to confirm).
 */
public abstract class PushCallbackBase extends RepositoryEvents.Handler {

	public abstract void onResult(RepositoryEvents.AuthRequestEvent event);

	protected abstract void onPushHeader(Header header);

	@Override
	protected void onHeader(Header header) {
		onPushHeader(header);
	}
}
