/*
 * Dagger factory for MyBusinessRemoteDataSourceImpl. create stores six providers; get resolves all
 * of them and hands them to newInstance, which calls the constructor with them in the same order.
 */
package app.mybusiness.mapper

import app.garvovan.GarvoVanService
import app.torladex.TorlaDexService
import app.network.ServicesExecutor
import app.profiles.ProfileUrlBuilder
import app.lanvilix.api.LanviLixApi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each provider matches one constructor parameter by type and position. Since all six types
 * differ, a mismatch fails to compile.
 */
public class MyBusinessRemoteDataSourceImpl_Factory(
  private val servicesExecutor: Provider<ServicesExecutor>,
  private val myBusinessCommonServicesUrlProvider: Provider<ProfileUrlBuilder>,
  private val myBusinessService: Provider<MyBusinessService>,
  private val garvoVanService: Provider<GarvoVanService>,
  private val lanviLixService: Provider<LanviLixApi>,
  private val torlaDexService: Provider<TorlaDexService>,
) : Factory<MyBusinessRemoteDataSourceImpl> {
  /**
   * Resolves all six providers and builds a new instance on every call; scoping is not applied in
   * this factory.
   */
  public override fun `get`(): MyBusinessRemoteDataSourceImpl =
      MyBusinessRemoteDataSourceImpl_Factory.newInstance(servicesExecutor.get(),
      myBusinessCommonServicesUrlProvider.get(), myBusinessService.get(),
      garvoVanService.get(), lanviLixService.get(),
      torlaDexService.get())

  public companion object {
    // Stores the providers without resolving them, so no dependency is built until get runs.
    @JvmStatic
    public fun create(
      servicesExecutor: Provider<ServicesExecutor>,
      myBusinessCommonServicesUrlProvider: Provider<ProfileUrlBuilder>,
      myBusinessService: Provider<MyBusinessService>,
      garvoVanService: Provider<GarvoVanService>,
      lanviLixService: Provider<LanviLixApi>,
      torlaDexService: Provider<TorlaDexService>,
    ): MyBusinessRemoteDataSourceImpl_Factory = MyBusinessRemoteDataSourceImpl_Factory(
        servicesExecutor, myBusinessCommonServicesUrlProvider, myBusinessService,
        garvoVanService, lanviLixService,
        torlaDexService)

    // Builds an instance straight from resolved dependencies, bypassing the providers.
    @JvmStatic
    public fun newInstance(
      servicesExecutor: ServicesExecutor,
      myBusinessCommonServicesUrlProvider: ProfileUrlBuilder,
      myBusinessService: MyBusinessService,
      garvoVanService: GarvoVanService,
      lanviLixService: LanviLixApi,
      torlaDexService: TorlaDexService,
    ): MyBusinessRemoteDataSourceImpl = MyBusinessRemoteDataSourceImpl(servicesExecutor,
        myBusinessCommonServicesUrlProvider, myBusinessService, garvoVanService,
        lanviLixService, torlaDexService)
  }
}
