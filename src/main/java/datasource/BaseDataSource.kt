/*
 * Base for data sources that build a storage path from a prefix, an optional language prefix and a
 * suffix. It can also read data from bundled assets into the shared protected data field, which
 * subclasses fill and return.
 */
package datasource

import app.assets.AssetFileReader

abstract class BaseDataSource<Data>(
    private val assetsClient: AssetFileReader<Data>?
) : DataSource<Data> {

    private var languagePrefix: String? = null
    protected var data: Data? = null

    protected abstract val pathPrefix: String
    protected abstract val pathSuffix: String

    open val isCacheEnabled = true

    fun buildPath(): String {
        val strBuilder = StringBuilder()
        // When caching is off, takeIf yields null, so the language prefix is skipped. also is not
        // a safe call, so the suffix is still appended. For example, "cfg/" + "es/" + "data.json"
        // gives "cfg/es/data.json", or "cfg/data.json" with caching off.
        strBuilder.append(pathPrefix)
            .takeIf { isCacheEnabled }?.append(languagePrefix ?: "")
            .also { strBuilder.append(pathSuffix) }
        return strBuilder.toString()
    }

    open fun buildUrl(baseURL: String) = baseURL + buildPath()

    protected fun isLocalPath(path: String) =
        path.startsWith("local_1/") ||
                path.startsWith("local_2/") ||
                path.startsWith("local_qa/") ||
                path.startsWith("default/")

    /**
     * With no assets client, data becomes null.
     */
    protected fun loadFromAssets(baseUrl: String) {
        data = assetsClient?.readAsset(buildUrl(baseUrl))
    }

    protected fun setLanguagePrefix(languagePrefix: String?) {
        this.languagePrefix = languagePrefix
    }

    /**
     * Loads with an empty language prefix.
     */
    override fun load(baseUrl: String) {
        load(baseUrl, "")
    }

    /**
     * Subclasses that can delete stored data must override this.
     */
    override fun remove() {
        throw UnsupportedOperationException("remove operation is not available on this dataSource")
    }
}
