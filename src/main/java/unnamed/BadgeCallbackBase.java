package unnamed;

import eu.pelravex.android.finance.communication.query.serializer.response.Header;

/**
 * A handler of the badge events a repository reports.
 */
public abstract class BadgeCallbackBase extends RepositoryEvents.Handler {

	public abstract void onResult(RepositoryEvents.BadgeEvent event);

	protected abstract void onBadgeHeader(Header header);

	@Override
	protected void onHeader(Header header) {
		onBadgeHeader(header);
	}
}
