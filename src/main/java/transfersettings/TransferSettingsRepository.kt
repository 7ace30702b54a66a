package transfersettings

import app.datasource.DataSourceHolder
import com.calnono.one.pl.data.feature.transfersettings.dto.TransferSettingsDTO
import datasource.DataSource
import injection.config.AppScope

/**
 * Holds the transfer-settings public file. Only wraps the injected data source; all behaviour
 * comes from DataSourceHolder.
 */
@AppScope
class TransferSettingsRepository(
    dataSource: DataSource<TransferSettingsDTO>
) : DataSourceHolder<TransferSettingsDTO>(dataSource)
