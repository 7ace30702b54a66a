package eu.pelravex.vas.staticcache;

import com.dorrebex.android.toolkit.Match;

/**
 * Resolver that delegates each request to the resolver matched for it.
 * Returns <code>null</code> when no resolver matches the request.
 */
public class ResolverMatch<Request> extends
		Match<Request, Resolver<? super Request>> implements Resolver<Request> {

	@Override
	public DownloadResult2<String> resolve(Request request) {
		// Delegates to the matched resolver. When none matches the result is null, which
		// RequestBatcher turns into ERROR.
		Resolver<? super Request> match = getResult(request);
		return match != null ? match.resolve(request) : null;
	}
}
