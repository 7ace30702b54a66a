package eu.pelravex.vas.staticcache;

import eu.pelravex.vas.query.Call2;

/**
 * A factory for requests returning a downloaded file.
 *
 */
public interface FileRequestFactory {
	/**
	 * Create a request to download the file. 
	 * @param url The url of the file.
	 * @return The request.
	 */
	public Call2<DownloadResult2<String>> createRequest(String url);
}
