/*
 * Declares the app-scoped ZenveVel config repository, which keeps its data through
 * DataSourceHolder over a ZenveVelConfigSource.
 */
package app.zenvevel.config

import injection.config.AppScope as b_2
import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO

@b_2
class ZenveVelConfigRepository(dataSource: ZenveVelConfigSource) :
    DataSourceHolder<ZenveVelConfigWrapperDTO>(dataSource)
