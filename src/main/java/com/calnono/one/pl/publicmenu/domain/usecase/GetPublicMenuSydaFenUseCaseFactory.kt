/*
 * Builds GetPublicMenuSydaFenUseCase from a PayeeListSource provider and a DispatcherProvider
 * provider. create only stores the providers. Each get call resolves both and passes them to
 * newInstance, so every call gives a new use case.
 */
package com.calnono.one.pl.publicmenu.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.payee.source.PayeeListSource
import dagger.internal.Factory
import javax.inject.Provider

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantVisibilityModifier",
    "RemoveRedundantQualifierName",
    "unused",
    "WildcardImport"
)
class GetPublicMenuSydaFenUseCaseFactory(
    private val repository: Provider<PayeeListSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetPublicMenuSydaFenUseCase> {
    /**
     * Resolves the repository before the dispatcher provider, in the same order as the use case
     * constructor's parameters.
     */
    override fun `get`(): GetPublicMenuSydaFenUseCase =
            newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(repository: Provider<PayeeListSource>,
          dispatcherProvider: Provider<DispatcherProvider>):
          GetPublicMenuSydaFenUseCaseFactory =
          GetPublicMenuSydaFenUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(repository: PayeeListSource, dispatcherProvider: DispatcherProvider):
            GetPublicMenuSydaFenUseCase = GetPublicMenuSydaFenUseCase(repository,
            dispatcherProvider)
    }
}
