/*
 * Builds RibbonAndWhatsNewDataSource instances from providers of its three clients. get reads each
 * provider when it is called and passes the values to newInstance, so each call builds a new data
 * source. create only stores the providers. newInstance takes ready-made clients directly.
 */
package app.ribbon

import app.assets.AssetFileReader
import app.storage3.FileClient
import dagger.internal.Factory
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import javax.inject.Provider
import publicfiles.FileFetcher

class RibbonAndWhatsNewDataSourceProvider(
    private val assetsClient: Provider<AssetFileReader<RibbonAndWhatsNewDTO>>,
    private val netClient: Provider<FileFetcher<RibbonAndWhatsNewDTO>>,
    private val fileClient: Provider<FileClient<RibbonAndWhatsNewDTO>>
) : Factory<RibbonAndWhatsNewDataSource> {
    override fun get(): RibbonAndWhatsNewDataSource {
        // The arguments are positional, so they must stay in the constructor's order: assets,
        // network, then file client.
        return newInstance(
            assetsClient.get(),
            netClient.get(),
            fileClient.get())
    }

    companion object {
        /**
         * JvmStatic lets Java code call create and newInstance on the class without going through
         * the companion.
         */
        @JvmStatic
        fun create(
            assetsClient: Provider<AssetFileReader<RibbonAndWhatsNewDTO>>,
            netClient: Provider<FileFetcher<RibbonAndWhatsNewDTO>>,
            fileClient: Provider<FileClient<RibbonAndWhatsNewDTO>>
        ): RibbonAndWhatsNewDataSourceProvider {
            return RibbonAndWhatsNewDataSourceProvider(
                assetsClient,
                netClient,
                fileClient
            )
        }

        @JvmStatic
        fun newInstance(
            assetsClient: AssetFileReader<RibbonAndWhatsNewDTO>,
            netClient: FileFetcher<RibbonAndWhatsNewDTO>,
            fileClient: FileClient<RibbonAndWhatsNewDTO>,
        ): RibbonAndWhatsNewDataSource {
            return RibbonAndWhatsNewDataSource(
                assetsClient,
                netClient,
                fileClient
            )
        }
    }
}
