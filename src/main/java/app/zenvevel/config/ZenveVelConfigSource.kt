package app.zenvevel.config

import injection.config.AppScope as b_2
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.DataSource
import datasource.FileBackedDataSource

interface ZenveVelConfigSource : DataSource<ZenveVelConfigWrapperDTO> {

    /**
     * Anvil contributes this class as the ZenveVelConfigSource binding in the b_2 scope; its
     * superclass receives null for all three constructor arguments.
     */
    @ContributesBinding(b_2::class, boundType = ZenveVelConfigSource::class)
    @b_2
    class ZenveVelConfigSourceImpl protected constructor() :
        FileBackedDataSource<ZenveVelConfigWrapperDTO>(null, null, null),
        ZenveVelConfigSource {

        // Neither path is provided here; calling them always fails.
        override val pathSuffix: String get() = throw AbstractMethodError()

        override val pathPrefix: String get() = throw AbstractMethodError()
    }
}
