/*
 * Builds PersonalAreaHomeViewModel instances for dependency injection from seven providers, one
 * for each constructor argument. create only stores the providers, and nothing is resolved until
 * get runs. get asks every provider for a value and passes the values in a fixed order to
 * newPersonalAreaHomeViewModel, which calls the constructor.
 */
package com.calnono.one.personalarea.ui.feature.home

import javax.inject.Provider
import dagger.internal.Factory
import app.personaldata.display.UserLabelProvider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.SaveUserProfileImageUseCase
import com.calnono.one.presentation.event.CoreEventBus

/**
 * The fields hold providers rather than values, so each dependency is obtained only when a view
 * model is built.
 */
class PersonalAreaHomeViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getUserDataUseCaseProvider: Provider<GetUserDataUseCase>,
    private val getUserProfileImageUseCaseProvider: Provider<GetUserProfileImageUseCase>,
    private val saveUserProfileImageUseCaseProvider: Provider<SaveUserProfileImageUseCase>,
    private val personalAreaDecoratorProvider: Provider<UserLabelProvider>,
    private val coreEventBusProvider: Provider<CoreEventBus>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<PersonalAreaHomeViewModel> {
    /**
     * Each call resolves all seven providers again and constructs a new view model, so no two
     * calls return the same instance. Whether the dependencies themselves are shared depends on
     * what each provider returns.
     */
    override fun get(): PersonalAreaHomeViewModel = newPersonalAreaHomeViewModel(
        safeFlowUseCaseDelegateProvider.get(),
        getUserDataUseCaseProvider.get(),
        getUserProfileImageUseCaseProvider.get(),
        saveUserProfileImageUseCaseProvider.get(),
        personalAreaDecoratorProvider.get(),
        coreEventBusProvider.get(),
        dispatcherProviderProvider.get()
    )

    companion object {
        // A static wrapper over the constructor that passes the providers through without
        // resolving them.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getUserDataUseCase: Provider<GetUserDataUseCase>,
            getUserProfileImageUseCase: Provider<GetUserProfileImageUseCase>,
            saveUserProfileImageUseCase: Provider<SaveUserProfileImageUseCase>,
            personalAreaDecorator: Provider<UserLabelProvider>,
            coreEventBus: Provider<CoreEventBus>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): PersonalAreaHomeViewModelFactory = PersonalAreaHomeViewModelFactory(
            safeFlowUseCaseDelegate,
            getUserDataUseCase,
            getUserProfileImageUseCase,
            saveUserProfileImageUseCase,
            personalAreaDecorator,
            coreEventBus,
            dispatcherProvider
        )

        // The arguments are positional and must follow the constructor's order, with the
        // UserLabelProvider fifth as personalAreaDecorator. This function can be called directly
        // when the dependencies are already at hand, without going through providers.
        @JvmStatic
        fun newPersonalAreaHomeViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getUserDataUseCase: GetUserDataUseCase,
            getUserProfileImageUseCase: GetUserProfileImageUseCase,
            saveUserProfileImageUseCase: SaveUserProfileImageUseCase,
            personalAreaDecorator: UserLabelProvider,
            coreEventBus: CoreEventBus,
            dispatcherProvider: DispatcherProvider
        ): PersonalAreaHomeViewModel = PersonalAreaHomeViewModel(
            safeFlowUseCaseDelegate,
            getUserDataUseCase,
            getUserProfileImageUseCase,
            saveUserProfileImageUseCase,
            personalAreaDecorator,
            coreEventBus,
            dispatcherProvider
        )
    }
}
