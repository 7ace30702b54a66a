/*
 * Wraps a DataSource and forwards reads, loads and removal to it. Subclasses can reach the wrapped
 * source through the protected dataSource property.
 */
package app.datasource

import datasource.DataSource

abstract class DataSourceHolder<DataSourceType>(protected val dataSource: DataSource<DataSourceType>) {
    /**
     * Read from the source on every access, so it is null whenever the source currently holds
     * nothing.
     */
    val data: DataSourceType?
        get() = dataSource.get()

    fun load(baseUrl: String) {
        dataSource.load(baseUrl)
    }

    fun loadWithLanguage(baseUrl: String,publicLanguagePrefix: String) {
        dataSource.load(baseUrl, publicLanguagePrefix)
    }

    fun clearData() {
        dataSource.remove()
    }
}
