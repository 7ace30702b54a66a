package segments

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO
import datasource.DataSource

/**
 * A repository object that delivers the segments configuration.
 */
@injection.config.AppScope
class SegmentsRepository(datasource: DataSource<SegmentConfigurationDTO>) :
    DataSourceHolder<SegmentConfigurationDTO>(datasource)
