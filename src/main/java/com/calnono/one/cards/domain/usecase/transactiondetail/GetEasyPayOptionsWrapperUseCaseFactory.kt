/*
 * Produces GetEasyPayOptionsWrapperUseCase instances by resolving an EasyPayFlow provider and a
 * DispatcherProvider provider on every get call and passing both values to newInstance. create
 * wraps the two providers into a factory, and newInstance builds the use case directly from
 * resolved values.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import annotations.MethodMarker
import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetEasyPayOptionsWrapperUseCaseFactory(
  private val cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetEasyPayOptionsWrapperUseCase> {
  override fun get(): GetEasyPayOptionsWrapperUseCase =
      newInstance(cardEasyPayOperativeRepository.get(), dispatcherProvider.get())

   public companion object {
    // Only create carries @JvmStatic, so Java reaches newInstance through Companion.
    @JvmStatic
    @MethodMarker
    public fun create(cardEasyPayOperativeRepository: Provider<EasyPayFlow>,
        dispatcherProvider: Provider<DispatcherProvider>): GetEasyPayOptionsWrapperUseCaseFactory =
        GetEasyPayOptionsWrapperUseCaseFactory(cardEasyPayOperativeRepository,
        dispatcherProvider)

    @MethodMarker
    public fun newInstance(cardEasyPayOperativeRepository: EasyPayFlow,
        dispatcherProvider: DispatcherProvider): GetEasyPayOptionsWrapperUseCase =
        GetEasyPayOptionsWrapperUseCase(cardEasyPayOperativeRepository, dispatcherProvider)
  }
}
