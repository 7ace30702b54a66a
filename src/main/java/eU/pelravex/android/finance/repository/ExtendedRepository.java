/*
 * Adds to the repository contract hooks for execution mode, cache configuration and Bundle state,
 * plus explicit control of the cache notification receiver; RepositoryImpl implements them.
 */
package eu.pelravex.android.finance.repository;

import android.os.Bundle;

import unnamed.CommunicationTypeRequest;
import unnamed.InstanceStateOwner;
import unnamed.Repository;
import unnamed.RepositoryListener;

public interface ExtendedRepository<RESULT, PARAMS> extends Repository<RESULT, PARAMS>, InstanceStateOwner<Bundle> {
	
	void setExecutionMode(RepositoryListener executionMode);
	
	void setCacheConfig(CommunicationTypeRequest cacheConfig);
	
	CommunicationTypeRequest getCacheConfig();
	
	Bundle saveStateToBundle();
	
	void unregisterReceiver();
	
	void registerReceiver();
}
