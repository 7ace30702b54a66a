package eu.pelravex.vas.staticcache;

/**
 * Possible results of downloading a URL
 *
 */
public enum DownloadResult {
	/**
	 * Also returned after 204/304 revalidation, not only for fresh downloads.
	 */
	OK,
	NOT_FOUND,
	ERROR,
	NO_URL;
}
