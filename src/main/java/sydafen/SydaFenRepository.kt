/*
 * App-scoped NetworkDataSource for SydaFenListDTO that takes an asset reader and a file fetcher.
 * It gives its base class the file location as a fixed prefix and suffix.
 */
package sydafen

import app.assets.AssetFileReader
import com.calnono.one.publicfiles.sydafen.model.SydaFenListDTO
import datasource.NetworkDataSource
import injection.config.AppScope
import publicfiles.FileFetcher

@AppScope
class SydaFenRepository(
    assetsClient: AssetFileReader<SydaFenListDTO>,
    netClient: FileFetcher<SydaFenListDTO>
) : NetworkDataSource<SydaFenListDTO>(assetsClient, netClient) {

    companion object {
        private const val PATH_SUFFIX = "public_products.json"
    }

    override val pathSuffix: String
        get() = PATH_SUFFIX

    override val pathPrefix: String
        get() = "apps/SAN/"
}
