package segments

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.usersegments.model.SegmentConfigurationDTO
import datasource.DataSource

/**
 * A repository object that delivers the segments configuration.
 */
@L20.b_2
class SegmentsRepository(datasource: DataSource<SegmentConfigurationDTO>) :
    DataSourceHolder<SegmentConfigurationDTO>(datasource)
