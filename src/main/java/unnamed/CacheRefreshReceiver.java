/*
 * Bound to one repository, it ignores the context and intent and asks that repository to reload on
 * every call, so it can be handed to CacheNotifications.register.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.pelravex.android.finance.repository.RepositoryImpl;

/**
 * Reloads its repository when the cache is to be refreshed.
 */
public class CacheRefreshReceiver extends BroadcastReceiver {

	private final RepositoryImpl repository;

	public CacheRefreshReceiver(RepositoryImpl repository) {
		this.repository = repository;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		repository.refreshOnCacheChange();
	}
}
