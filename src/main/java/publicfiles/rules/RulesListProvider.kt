/*
 * Holds the rules list by wrapping the injected RulesDataSource in a DataSourceHolder, scoped to
 * the app.
 */
package publicfiles.rules

import app.datasource.DataSourceHolder
import injection.config.AppScope
import com.calnono.one.publicfiles.rules.model.RulesListDTO

@AppScope
class RulesListProvider(dataSource: RulesDataSource) :
    DataSourceHolder<RulesListDTO>(dataSource)
