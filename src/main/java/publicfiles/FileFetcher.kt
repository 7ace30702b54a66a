package publicfiles

/**
 * Interface definition for a class that fetches files from a specified URL.
 */
interface FileFetcher<T : Any> {
    /**
     * Fetches a file from the specified [url] and returns its parsed content as an instance of type [T].
     *
     * @param url The URL of the file to fetch.
     * @param forceDownload If True, ignore previous downloads date and download file anyway
     *
     * @return The parsed content of the fetched file, or null if the file is up to date or could not be fetched.
     */
    fun fetch(url: String, forceDownload: Boolean): T?
}
