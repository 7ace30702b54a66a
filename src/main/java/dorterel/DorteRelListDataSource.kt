package dorterel

import injection.config.AppScope
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.DataSource
import datasource.FileBackedDataSource
import javax.inject.Inject

interface DorteRelListDataSource : DataSource<DorteRelListDTO> {

    /**
     * Bound once per AppScope as the DorteRelListDataSource implementation. The constructor is
     * protected, so instances come only through injection.
     */
    @AppScope
    @ContributesBinding(AppScope::class, DorteRelListDataSource::class)
    class DorteRelListDataSourceImpl @Inject protected constructor() : FileBackedDataSource<DorteRelListDTO>(), DorteRelListDataSource {

        override val pathSuffix: String = ".json"

        override val pathPrefix = "dorteRelList"

    }
}
