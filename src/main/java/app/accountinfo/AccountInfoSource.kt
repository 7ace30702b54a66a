package app.accountinfo

import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import datasource.DataSource

/**
 * The accounts information public file as a data source (the cards repositories read its card
 * colours through get()); AccountInfoLoader replaces the default binding, as the other public-file
 * loaders replace theirs (FaqsSource, ZenveVelConfigSource).
 */
interface AccountInfoSource : DataSource<AccountInfoWrapperDTO> {

    abstract class AccountInfoSourceImpl : AccountInfoSource
}
