/*
 * Dagger factory for MyBusinessCacheDelegateImpl. create wraps the three providers; get resolves
 * them and passes them to newInstance, which calls the constructor in its parameter order.
 */
package app.mybusiness.mapper

import app.locale2.LanguageStore
import dagger.internal.Factory
import javax.inject.Provider

public class MyBusinessCacheDelegateImpl_Factory(
  private val myBusinessLocalDataSource: Provider<MyBusinessLocalDataSource>,
  private val myBusinessRemoteDataSource: Provider<MyBusinessRemoteDataSource>,
  private val languageRepository: Provider<LanguageStore>,
) : Factory<MyBusinessCacheDelegate.MyBusinessCacheDelegateImpl> {
  /**
   * Builds a new instance on every call. The factory does no scoping, and the implementation class
   * carries no scope annotation.
   */
  public override fun `get`(): MyBusinessCacheDelegate.MyBusinessCacheDelegateImpl =
      MyBusinessCacheDelegateImpl_Factory.newInstance(myBusinessLocalDataSource.get(),
      myBusinessRemoteDataSource.get(), languageRepository.get())

  public companion object {
    // Only stores the providers; none is resolved until get is called.
    @JvmStatic
    public fun create(
      myBusinessLocalDataSource: Provider<MyBusinessLocalDataSource>,
      myBusinessRemoteDataSource: Provider<MyBusinessRemoteDataSource>,
      languageRepository: Provider<LanguageStore>,
    ): MyBusinessCacheDelegateImpl_Factory = MyBusinessCacheDelegateImpl_Factory(
        myBusinessLocalDataSource, myBusinessRemoteDataSource, languageRepository)

    // Lets callers build an instance directly from already resolved dependencies, bypassing the
    // providers.
    @JvmStatic
    public fun newInstance(
      myBusinessLocalDataSource: MyBusinessLocalDataSource,
      myBusinessRemoteDataSource: MyBusinessRemoteDataSource,
      languageRepository: LanguageStore,
    ): MyBusinessCacheDelegate.MyBusinessCacheDelegateImpl =
        MyBusinessCacheDelegate.MyBusinessCacheDelegateImpl(myBusinessLocalDataSource,
        myBusinessRemoteDataSource, languageRepository)
  }
}
