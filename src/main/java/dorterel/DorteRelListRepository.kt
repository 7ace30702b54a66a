package dorterel

import app.datasource.DataSourceHolder
import injection.config.AppScope
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO

/**
 * Wraps the injected DorteRelListDataSource and is scoped to AppScope.
 */
@AppScope
class DorteRelListRepository(datasource: DorteRelListDataSource) : DataSourceHolder<DorteRelListDTO>(datasource)
