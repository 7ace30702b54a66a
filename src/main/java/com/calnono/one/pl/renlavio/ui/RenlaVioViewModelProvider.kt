/*
 * Builds RenlaVioViewModel instances for dependency injection: get() resolves the use case from
 * its Provider and passes it to newViewModel, which calls the constructor directly.
 */
package com.calnono.one.pl.renlavio.ui

import com.calnono.one.pl.renlavio.domain.usecase.GetAppUnavailableMessageUrlUseCase
import javax.inject.Provider
import dagger.internal.Factory as InstanceFactory

/**
 * Creates [RenlaVioViewModel] instances from a provided [GetAppUnavailableMessageUrlUseCase].
 */
class RenlaVioViewModelProvider(private val appUnavailableMessageUrlUseCase: Provider<GetAppUnavailableMessageUrlUseCase>) : InstanceFactory<RenlaVioViewModel> {
  
  /**
   * The provider is queried on every call, not at construction, so each get() builds a new view
   * model.
   */
  override fun get(): RenlaVioViewModel = newViewModel(appUnavailableMessageUrlUseCase.get())
  
  companion object Factory {
    // create and newViewModel are JvmStatic so Java callers can reach them without the companion
    // instance.
    @JvmStatic
    fun create(appUnavailableMessageUrlUseCase: Provider<GetAppUnavailableMessageUrlUseCase>): RenlaVioViewModelProvider = RenlaVioViewModelProvider(appUnavailableMessageUrlUseCase)
    
    @JvmStatic
    fun newViewModel(appUnavailableMessageUrlUseCase: GetAppUnavailableMessageUrlUseCase): RenlaVioViewModel = RenlaVioViewModel(appUnavailableMessageUrlUseCase)
  }
}
