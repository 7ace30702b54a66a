package datasource

import app.assets.AssetFileReader
import publicfiles.FileFetcher

abstract class NetworkDataSource<Data : Any>(
    assetsClient: AssetFileReader<Data>?,
    private val netClient: FileFetcher<Data>?
) : BaseDataSource<Data>(assetsClient) {

    /**
     * Without a fetcher nothing is fetched. A null fetch result leaves the current data untouched and reports failure.
     */
    private fun requestFromNetwork(baseURL: String, mandatory: Boolean): Boolean {
        val newData = netClient?.fetch(buildUrl(baseURL), mandatory)
        return if (newData != null) {
            data = newData
            true
        } else false
    }

    /**
     * Lazily falls back to the bundled defaults; if that also yields null, the next call tries
     * again.
     */
    override fun get(): Data? {
        if (data == null) {
            loadFromAssets("default/")
        }
        return data
    }

    override fun load(baseUrl: String, publicLanguagePrefix: String) {
        // Cleared first so a failed load never leaves the previous language's data in place.
        data = null
        // Must precede any read or fetch, because buildPath includes the language prefix.
        setLanguagePrefix(publicLanguagePrefix)

        if (isLocalPath(baseUrl)) {
            loadFromAssets(baseUrl)
        } else if (!fetchFromNetwork(baseUrl, true)) {
            // we use the default values in assets
            loadFromAssets("default/")
        }
    }

    fun fetchFromNetwork(baseURL: String, forceDownload: Boolean) =
        requestFromNetwork(baseURL, forceDownload)
}
