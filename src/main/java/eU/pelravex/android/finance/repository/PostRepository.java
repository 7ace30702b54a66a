package eu.pelravex.android.finance.repository;

import eu.pelravex.android.finance.communication.query.serializer.request.PostInfo;
import eu.pelravex.android.finance.communication.query.serializer.request.PostInfoImpl;

import unnamed.Communicator;
import unnamed.ObjectCacheManager;
import unnamed.PostLoadListener;
import unnamed.PostQuery;
import unnamed.QueryData;
import unnamed.Repository;
import unnamed.RepositoryDescriptor;

public abstract class PostRepository<V, K extends PostInfo> extends BaseRepository {
	
	@Override
	protected QueryData createQuery(Object params) {
		// Params must be a PostInfoImpl, or the cast throws ClassCastException. A null passes the
		// cast.
		return createPostQuery((PostInfoImpl) params);
	}
	
	public PostRepository(Communicator communicator, RepositoryDescriptor repositoryKey, ObjectCacheManager cacheManagerFactory) {
		super(communicator, repositoryKey, cacheManagerFactory);
		// Replaces the default load listener with the post listener during construction.
		setListener(postListener);
	}
	
	protected QueryData createPostQuery(PostInfoImpl postInfo) {
		return new PostQuery(postInfo);
	}
	
	Repository.LoadListener postListener = new PostLoadListener(this);
}
