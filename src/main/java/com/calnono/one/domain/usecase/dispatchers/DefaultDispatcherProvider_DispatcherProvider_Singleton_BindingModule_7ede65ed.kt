/*
 * Dagger module contributed to the Singleton scope that makes DefaultDispatcherProvider the
 * implementation injected wherever DispatcherProvider is requested.
 */
package com.calnono.one.domain.usecase.dispatchers

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@InternalBindingMarker(
  isMultibinding = false,
  originClass = DefaultDispatcherProvider::class,
  rank = -2147483648
)
@Module
@ContributesTo(scope = Singleton::class)
public interface DefaultDispatcherProvider_DispatcherProvider_Singleton_BindingModule_7ede65ed {
  /**
   * Binds has no body; Dagger reuses whatever binding supplies DefaultDispatcherProvider.
   */
  @Binds
  public fun bindDispatcherProvider(real: DefaultDispatcherProvider): DispatcherProvider
}
