/*
 * Adds a local file cache, keyed by buildPath(), to the network source. load clears data and reads
 * assets for local paths. Otherwise it tries an optional fetch, then the cached file, then a
 * mandatory fetch, then default assets. Whatever results is written back to the file. get fills
 * empty data from the file or default assets.
 */
package datasource

import app.assets.AssetFileReader
import app.storage3.FileClient
import publicfiles.FileFetcher

abstract class FileBackedDataSource<Data : Any>(
    assetsClient: AssetFileReader<Data>? = null,
    netClient: FileFetcher<Data>? = null,
    private val fileClient: FileClient<Data>? = FileClient()
) : NetworkDataSource<Data>(assetsClient, netClient) {

    private fun loadDefaultAsset() {
        if (!loadFromFile()) {
            loadFromAssets("default/")
        }
    }

    /**
     * Returns true only when a file client exists and its read returns non-null.
     */
    private fun loadFromFile(): Boolean {
        fileClient?.read(buildPath())?.let {
            data = it
            return true
        }
        return false
    }

    private fun loadFromFileOrNetwork(baseUrl: String) {
        if (!loadFromFile()) {
            if (!fetchFromNetwork(baseUrl, true)) {
                // we use the default values in assets
                loadFromAssets("default/")
            }
        }
    }

    private fun saveToFile() {
        data?.let { fileClient?.write(it, buildPath()) }
    }

    override fun get(): Data? {
        if (data == null) {
            loadDefaultAsset()
        }
        return data
    }

    override fun load(baseUrl: String, publicLanguagePrefix: String) {
        data = null

        setLanguagePrefix(publicLanguagePrefix)

        if (isLocalPath(baseUrl)) {
            loadFromAssets(baseUrl)
        } else if (!fetchFromNetwork(baseUrl, false)) {
            loadFromFileOrNetwork(baseUrl)
        }

        // Data from assets is cached too. Nothing is written if every source returned null.
        saveToFile()
    }

    /**
     * The path depends on the language prefix from the last load, so removal targets that
     * language's file.
     */
    override fun remove() {
        fileClient?.delete(buildPath())
    }
}
