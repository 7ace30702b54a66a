/*
 * Contract for sources that load data from a base URL and serve it.
 */
package datasource

interface DataSource<Data> {
    fun get(): Data?
    fun load(baseUrl: String, publicLanguagePrefix: String)
    fun load(baseUrl: String)
    fun remove()
}
