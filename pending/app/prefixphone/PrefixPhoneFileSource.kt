/*
 * Supplies the phone-prefix data file to BaseDataSource, which receives the asset, network and
 * file clients; this subclass only fixes the path pieces.
 */
package app.prefixphone

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.publicfiles.prefixphone.model.PrefixPhoneDTO
import datasource.BaseDataSource
import javax.inject.Inject
import javax.inject.Singleton
import publicfiles.FileFetcher

@Singleton
class PrefixPhoneFileSource @Inject constructor(assetsClient: AssetFileReader<PrefixPhoneDTO>, netClient: FileFetcher<PrefixPhoneDTO>, fileClient: FileClient<PrefixPhoneDTO>) : BaseDataSource<PrefixPhoneDTO>(assetsClient, netClient, fileClient) {
    /**
     * These custom getters return constant strings on each access.
     */
    override val pathPrefix get() = "apps/SAN/"

    override val pathSuffix get() = "phone_prefixes.json"
}
