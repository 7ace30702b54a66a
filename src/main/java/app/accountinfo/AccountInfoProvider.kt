package app.accountinfo

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import datasource.DataSource
import injection.config.AppScope

/**
 * The accounts information public file (loaded per environment and language, cleared on an
 * environment change), held like the other public-file repositories.
 */
@AppScope
class AccountInfoProvider(dataSource: DataSource<AccountInfoWrapperDTO>) :
    DataSourceHolder<AccountInfoWrapperDTO>(dataSource)
