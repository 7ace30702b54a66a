/*
 * Exposes the single PrefixPhoneFileSource through DataSourceHolder as a Singleton-scoped
 * repository of PrefixPhoneDTO data.
 */
package app.prefixphone

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.prefixphone.model.PrefixPhoneDTO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefixPhoneRepositoryImpl @Inject constructor(datasource: PrefixPhoneFileSource) : DataSourceHolder<PrefixPhoneDTO>(datasource)
