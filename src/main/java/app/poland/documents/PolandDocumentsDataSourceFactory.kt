/*
 * Dagger factory for the OkHttp-backed Poland documents data source. It keeps a client provider,
 * and each get() takes a client from that provider and hands it to newDataSource(), which
 * constructs a new data source.
 */
package app.poland.documents

import com.calnono.one.pl.data.feature.documents.PolandDocumentsOkHttpNetDataSource
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient

public class PolandDocumentsDataSourceFactory : Factory<PolandDocumentsOkHttpNetDataSource> {

    /**
     * Queried on every get() call rather than when the factory is constructed.
     */
    private val okHttpClientProvider: Provider<OkHttpClient>

    constructor(okHttpClientProvider: Provider<OkHttpClient>) {
        this.okHttpClientProvider = okHttpClientProvider
    }

    public override fun get(): PolandDocumentsOkHttpNetDataSource =
            newDataSource(okHttpClientProvider.get())

    public companion object {
        @JvmStatic
        public fun newFactory(okHttpClient: Provider<OkHttpClient>):
                PolandDocumentsDataSourceFactory = PolandDocumentsDataSourceFactory(okHttpClient)

        @JvmStatic
        public fun newDataSource(okHttpClient: OkHttpClient): PolandDocumentsOkHttpNetDataSource =
                PolandDocumentsOkHttpNetDataSource(okHttpClient)
    }
}
