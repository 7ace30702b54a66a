/*
 * Dagger factory that builds a new KidsAppLocalDataSource from the context the provider returns on
 * each get call. create only stores the provider, and newKidsAppLocalDataSource calls the
 * constructor directly.
 */
package app.kids

import javax.inject.Provider
import dagger.internal.Factory
import android.content.Context

class KidsAppLocalDataSourceFactory(private val contextProvider: Provider<Context>) :
  Factory<KidsAppLocalDataSource> {
  override fun `get`(): KidsAppLocalDataSource = newKidsAppLocalDataSource(contextProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>): KidsAppLocalDataSourceFactory =
        KidsAppLocalDataSourceFactory(contextProvider)

    @JvmStatic
    fun newKidsAppLocalDataSource(context: Context): KidsAppLocalDataSource =
        KidsAppLocalDataSource(context)
  }
}
