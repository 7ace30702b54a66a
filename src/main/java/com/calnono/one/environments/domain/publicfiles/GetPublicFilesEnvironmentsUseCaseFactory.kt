/*
 * Lets Dagger create GetPublicFilesEnvironmentsUseCase: each get resolves the stored
 * PublicFileEnvironmentRepository and DispatcherProvider providers and forwards the results to
 * newUseCase.
 */
package com.calnono.one.environments.domain.publicfiles

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class GetPublicFilesEnvironmentsUseCaseFactory(
  private val environmentRepositoryProvider: Provider<PublicFileEnvironmentRepository>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetPublicFilesEnvironmentsUseCase> {
  /**
   * Provider lookups are repeated per call, and a fresh use case is returned each time.
   */
  public override fun `get`(): GetPublicFilesEnvironmentsUseCase = newUseCase(environmentRepositoryProvider.`get`(),
      dispatcherProviderProvider.`get`())

  public companion object {
    // Wraps the two providers into a factory without resolving them, which defers creation of the
    // repository and dispatcher provider until get.
    @JvmStatic
    public fun create(
      environmentRepositoryProvider: Provider<PublicFileEnvironmentRepository>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): GetPublicFilesEnvironmentsUseCaseFactory =
        GetPublicFilesEnvironmentsUseCaseFactory(environmentRepositoryProvider,
        dispatcherProviderProvider)

    // Constructs the use case from dependencies the caller already has.
    @JvmStatic
    public fun newUseCase(environmentRepository: PublicFileEnvironmentRepository,
        dispatcherProvider: DispatcherProvider): GetPublicFilesEnvironmentsUseCase =
        GetPublicFilesEnvironmentsUseCase(environmentRepository, dispatcherProvider)
  }
}
