/*
 * Creates SaveUserProfileImageUseCase for Dagger. It keeps a Provider for the UserDataStore and
 * one for the DispatcherProvider, and resolves them only when get() runs. get() passes both values
 * to newInstance, which calls the constructor, so the factory path and direct construction take
 * the same route.
 */
package com.calnono.one.personalarea.domain.personaldata.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.userdata.UserDataStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class SaveUserProfileImageUseCaseFactory(
    private val repository: Provider<UserDataStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveUserProfileImageUseCase> {

    /**
     * Each call reads both Providers again and returns a new use case object, and the factory
     * holds no instance between calls.
     */
    override fun get(): SaveUserProfileImageUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<UserDataStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SaveUserProfileImageUseCaseFactory =
            SaveUserProfileImageUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: UserDataStore,
            dispatcherProvider: DispatcherProvider
        ): SaveUserProfileImageUseCase =
            SaveUserProfileImageUseCase(repository, dispatcherProvider)
    }
}
