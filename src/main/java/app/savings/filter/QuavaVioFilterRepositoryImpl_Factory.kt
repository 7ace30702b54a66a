package app.savings.filter

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() builds a new QuavaVioFilterRepositoryImpl from the data source the provider
 * gives at that moment.
 */
public class QuavaVioFilterRepositoryImpl_Factory(
  private val dataSourceProvider: Provider<QuavaVioFilterDataSource>,
) : Factory<QuavaVioFilterRepositoryImpl> {
  public override fun `get`(): QuavaVioFilterRepositoryImpl =
      newInstance(dataSourceProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dataSourceProvider: Provider<QuavaVioFilterDataSource>):
        QuavaVioFilterRepositoryImpl_Factory =
        QuavaVioFilterRepositoryImpl_Factory(dataSourceProvider)

    // Builds the repository directly from a data source the caller already holds.
    @JvmStatic
    public fun newInstance(dataSource: QuavaVioFilterDataSource):
        QuavaVioFilterRepositoryImpl = QuavaVioFilterRepositoryImpl(dataSource)
  }
}
