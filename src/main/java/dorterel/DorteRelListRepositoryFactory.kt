/*
 * Dagger factory that creates a new DorteRelListRepository on each get call. It takes the data
 * source from its provider at that moment. The static helpers let generated code build the factory
 * or the repository directly.
 */
package dorterel

import dagger.internal.Factory
import javax.inject.Provider

class DorteRelListRepositoryFactory(
    private val datasourceProvider: Provider<DorteRelListDataSource>
) : Factory<DorteRelListRepository> {
  override fun get(): DorteRelListRepository = newInstance(datasourceProvider.get())

  companion object {
    @JvmStatic
    fun create(datasourceProvider: Provider<DorteRelListDataSource>): DorteRelListRepositoryFactory =
        DorteRelListRepositoryFactory(datasourceProvider)

    @JvmStatic
    fun newInstance(datasource: DorteRelListDataSource): DorteRelListRepository =
        DorteRelListRepository(datasource)
  }
}
