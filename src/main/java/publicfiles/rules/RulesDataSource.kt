/*
 * Declares the rules-list data source type and uses Anvil to register a file-backed implementation
 * as its app-scoped binding.
 */
package publicfiles.rules

import com.calnono.one.publicfiles.rules.model.RulesListDTO
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import datasource.DataSource
import datasource.FileBackedDataSource

interface RulesDataSource : DataSource<RulesListDTO> {
    /**
     * AppScope and ContributesBinding make this class the object supplied wherever RulesDataSource
     * is requested in that scope.
     */
    @AppScope
    @ContributesBinding(AppScope::class, RulesDataSource::class)
    class RulesDataSourceBinding protected constructor() :
        FileBackedDataSource<RulesListDTO>(null, null, null), RulesDataSource {
        override val pathPrefix: String
            get() = throw AbstractMethodError()

        override val pathSuffix: String
            get() = throw AbstractMethodError()

    }
}
