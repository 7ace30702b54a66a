/*
 * Dagger-style factory that builds QuavaVioSelectionDataSource from two providers; get() resolves
 * both providers on each call and passes the results to newInstance, which builds a new data
 * source every time.
 */
package quavavio.selection

import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider
import quavavio.SelectedOperativeQuavaVioCache

class QuavaVioSelectionDataSourceFactory(
    private val dataRepository: Provider<CacheStore>,
    private val dataSource: Provider<SelectedOperativeQuavaVioCache>
) : Factory<QuavaVioSelectionDataSource> {

    override fun get(): QuavaVioSelectionDataSource {
        return newInstance(dataRepository.get(), dataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dataRepository: Provider<CacheStore>,
            dataSource: Provider<SelectedOperativeQuavaVioCache>
        ) = QuavaVioSelectionDataSourceFactory(
            dataRepository,
            dataSource
        )

        /**
         * Plain constructor call, shared by get() and by callers that already hold both
         * dependencies.
         */
        @JvmStatic
        fun newInstance(
            dataRepository: CacheStore,
            dataSource: SelectedOperativeQuavaVioCache
        ) = QuavaVioSelectionDataSource(
            dataRepository,
            dataSource
        )
    }
}
