/*
 * Dagger factory for KidsAppUserChecker. get asks the provider for a KidsAppLocalDataSource on
 * each call and wraps it in a new checker through newInstance. create only stores the provider and
 * calls get on nothing.
 */
package app.kids

import javax.inject.Provider
import dagger.internal.Factory

class KidsAppUserCheckerFactory(
  private val kidsAppLocalDataSourceProvider: Provider<KidsAppLocalDataSource>
) : Factory<KidsAppUserChecker> {
  override fun `get`(): KidsAppUserChecker =
      newInstance(kidsAppLocalDataSourceProvider.get())

  companion object {
    @JvmStatic
    fun create(kidsAppLocalDataSourceProvider: Provider<KidsAppLocalDataSource>): KidsAppUserCheckerFactory =
        KidsAppUserCheckerFactory(kidsAppLocalDataSourceProvider)

    @JvmStatic
    fun newInstance(kidsAppLocalDataSource: KidsAppLocalDataSource): KidsAppUserChecker =
        KidsAppUserChecker(kidsAppLocalDataSource)
  }
}
