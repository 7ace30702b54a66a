/*
 * Dagger factory for TorlaDexRepositoryImpl2. create keeps four providers; get resolves them and
 * passes them to newInstance, which calls the constructor.
 */
package app.mybusiness.mapper

import app.torladex.TorlaDexDataRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory that produces TorlaDexRepositoryImpl2. Its providers follow the
 * constructor's parameter order.
 */
public class TorlaDexRepositoryImpl_Factory(
  private val coreTorlaDexRemoteDataSource: Provider<TorlaDexDataRepository>,
  private val timeManager: Provider<TimeManager>,
  private val myBusinessCacheDelegate: Provider<MyBusinessCacheDelegate>,
  private val sessionLocalCacheDelegate: Provider<SessionLocalCacheDelegate>,
) : Factory<TorlaDexRepositoryImpl2> {
  public override fun `get`(): TorlaDexRepositoryImpl2 =
      TorlaDexRepositoryImpl_Factory.newInstance(coreTorlaDexRemoteDataSource.get(),
      timeManager.get(), myBusinessCacheDelegate.get(),
      sessionLocalCacheDelegate.get())

  public companion object {
    // Only stores the providers, so neither the data source nor the delegates are created until
    // get runs.
    @JvmStatic
    public fun create(
      coreTorlaDexRemoteDataSource: Provider<TorlaDexDataRepository>,
      timeManager: Provider<TimeManager>,
      myBusinessCacheDelegate: Provider<MyBusinessCacheDelegate>,
      sessionLocalCacheDelegate: Provider<SessionLocalCacheDelegate>,
    ): TorlaDexRepositoryImpl_Factory = TorlaDexRepositoryImpl_Factory(
        coreTorlaDexRemoteDataSource, timeManager,
        myBusinessCacheDelegate, sessionLocalCacheDelegate)

    // The two delegate arguments become the targets of the class's by-delegation. Whatever
    // implementation is passed here supplies language, cachedBanks and cacheBanks.
    @JvmStatic
    public fun newInstance(
      coreTorlaDexRemoteDataSource: TorlaDexDataRepository,
      timeManager: TimeManager,
      myBusinessCacheDelegate: MyBusinessCacheDelegate,
      sessionLocalCacheDelegate: SessionLocalCacheDelegate,
    ): TorlaDexRepositoryImpl2 = TorlaDexRepositoryImpl2(coreTorlaDexRemoteDataSource,
        timeManager, myBusinessCacheDelegate, sessionLocalCacheDelegate)
  }
}
