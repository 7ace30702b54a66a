package eu.pelravex.vas.staticcache;

/**
 * 
 * Service that returns a file for a labeled object. 
 *
 * @param <Request> the labeled object type.
 */
public interface Resolver<Request> {
	/**
	 * Resolve the contents for specified request. 
	 * @param request The request
	 * @return Service reply, may be <code>null</code>.
	 */
	public DownloadResult2<String> resolve(Request request);
}
