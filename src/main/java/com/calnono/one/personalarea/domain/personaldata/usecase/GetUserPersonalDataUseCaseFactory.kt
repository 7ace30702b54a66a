/*
 * Builds GetUserPersonalDataUseCase objects for Dagger. The factory holds a Provider for
 * UserDataStore and one for DispatcherProvider, and resolves neither until get() is called. get()
 * then hands both resolved values to newInstance, which calls the use case constructor with the
 * store first and the dispatchers second.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.userdata.UserDataStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetUserPersonalDataUseCaseFactory(
    private val repository: Provider<UserDataStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetUserPersonalDataUseCase> {

    /**
     * Both Providers are read on every call, so each get() constructs a new use case and this
     * class caches nothing itself.
     */
    override fun get(): GetUserPersonalDataUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<UserDataStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetUserPersonalDataUseCaseFactory =
            GetUserPersonalDataUseCaseFactory(repository, dispatcherProvider)

        // Takes ready dependencies instead of Providers, so code that already holds them can skip
        // the Provider step.
        @JvmStatic
        fun newInstance(
            repository: UserDataStore,
            dispatcherProvider: DispatcherProvider
        ): GetUserPersonalDataUseCase =
            GetUserPersonalDataUseCase(repository, dispatcherProvider)
    }
}
