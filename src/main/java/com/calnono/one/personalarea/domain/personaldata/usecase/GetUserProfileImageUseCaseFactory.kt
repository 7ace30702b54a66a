/*
 * Supplies GetUserProfileImageUseCase to Dagger from two Providers, one for a UserDataStore and
 * one for a DispatcherProvider. create only wraps the Providers and resolves nothing. Each get()
 * resolves both and passes them to newInstance, which calls the constructor with the store before
 * the dispatchers.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.userdata.UserDataStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetUserProfileImageUseCaseFactory(
    private val repository: Provider<UserDataStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetUserProfileImageUseCase> {

    /**
     * A fresh use case is built on every call, and whether its dependencies are shared depends
     * only on what the Providers return.
     */
    override fun get(): GetUserProfileImageUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<UserDataStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetUserProfileImageUseCaseFactory =
            GetUserProfileImageUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: UserDataStore,
            dispatcherProvider: DispatcherProvider
        ): GetUserProfileImageUseCase =
            GetUserProfileImageUseCase(repository, dispatcherProvider)
    }
}
