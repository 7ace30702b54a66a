/*
 * Builds PersonalDataNewViewModel instances from twelve dependency providers. The class stores the
 * providers, and on each get it resolves every one and passes the results by position to
 * provideInstance, which calls the ViewModel constructor with the same twelve arguments in the
 * same order. create only wraps providers, so nothing is resolved until get is called.
 * provideInstance can be used on its own when the dependencies are already at hand, and no state
 * is shared between calls beyond the stored providers.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import app.personaldata.display.PersonalDataMapper
import app.resources5.LocalizedStrings
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOffersUseCase
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserUnifiedPersonalDataUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.SaveUserProfileImageUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.StorePersonalDataOfferParamsUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The order of these constructor providers is the order in which get resolves them and hands them
 * on. Adding or reordering a dependency means changing the constructor, get, create and
 * provideInstance together. All twelve types are distinct, so a misordered argument fails to
 * compile rather than silently swapping values.
 */
class PersonalDataNewViewModel_Factory(
    private val userDataUseCaseProvider: Provider<GetUserDataUseCase>,
    private val userUnifiedPersonalDataUseCaseProvider: Provider<GetUserUnifiedPersonalDataUseCase>,
    private val userProfileImageUseCaseProvider: Provider<GetUserProfileImageUseCase>,
    private val saveUserProfileImageUseCaseProvider: Provider<SaveUserProfileImageUseCase>,
    private val candidateOffersUseCaseProvider: Provider<GetCandidateOffersUseCase>,
    private val globalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val storePersonalDataOfferParamsUseCaseProvider: Provider<StorePersonalDataOfferParamsUseCase>,
    private val personalDataDecoratorProvider: Provider<PersonalDataMapper>,
    private val coreEventBusProvider: Provider<CoreEventBus>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
) : Factory<PersonalDataNewViewModel> {
    /**
     * Calls get on every provider each time, so each call yields a new ViewModel. Whether the
     * dependencies inside it are fresh or shared depends on how each provider is scoped.
     */
    override fun get(): PersonalDataNewViewModel =
        provideInstance(
            userDataUseCaseProvider.get(),
            userUnifiedPersonalDataUseCaseProvider.get(),
            userProfileImageUseCaseProvider.get(),
            saveUserProfileImageUseCaseProvider.get(),
            candidateOffersUseCaseProvider.get(),
            globalUserPrefsFlowUseCaseProvider.get(),
            storePersonalDataOfferParamsUseCaseProvider.get(),
            personalDataDecoratorProvider.get(),
            coreEventBusProvider.get(),
            loadingViewModelManagerProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            stringLoaderProvider.get()
        )

    companion object {
        // Parameter names here follow the use-case class names rather than the field names, but
        // they map one to one, in the same order, onto the constructor. For example,
        // personalDataDecorator feeds personalDataDecoratorProvider.
        @JvmStatic
        fun create(
            getUserDataUseCase: Provider<GetUserDataUseCase>,
            getUserUnifiedPersonalDataUseCase: Provider<GetUserUnifiedPersonalDataUseCase>,
            getUserProfileImageUseCase: Provider<GetUserProfileImageUseCase>,
            saveUserProfileImageUseCase: Provider<SaveUserProfileImageUseCase>,
            getCandidateOffersUseCase: Provider<GetCandidateOffersUseCase>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            storePersonalDataOfferParamsUseCase: Provider<StorePersonalDataOfferParamsUseCase>,
            personalDataDecorator: Provider<PersonalDataMapper>,
            coreEventBus: Provider<CoreEventBus>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            stringLoader: Provider<LocalizedStrings>,
        ): PersonalDataNewViewModel_Factory =
            PersonalDataNewViewModel_Factory(
                getUserDataUseCase,
                getUserUnifiedPersonalDataUseCase,
                getUserProfileImageUseCase,
                saveUserProfileImageUseCase,
                getCandidateOffersUseCase,
                getGlobalUserPrefsFlowUseCase,
                storePersonalDataOfferParamsUseCase,
                personalDataDecorator,
                coreEventBus,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                stringLoader
            )

        // Forwards already resolved dependencies straight to the ViewModel constructor without
        // touching any provider, so it performs no lookup and adds no checks of its own.
        @JvmStatic
        fun provideInstance(
            getUserDataUseCase: GetUserDataUseCase,
            getUserUnifiedPersonalDataUseCase: GetUserUnifiedPersonalDataUseCase,
            getUserProfileImageUseCase: GetUserProfileImageUseCase,
            saveUserProfileImageUseCase: SaveUserProfileImageUseCase,
            getCandidateOffersUseCase: GetCandidateOffersUseCase,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            storePersonalDataOfferParamsUseCase: StorePersonalDataOfferParamsUseCase,
            personalDataDecorator: PersonalDataMapper,
            coreEventBus: CoreEventBus,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            stringLoader: LocalizedStrings,
        ) =
            PersonalDataNewViewModel(
                getUserDataUseCase,
                getUserUnifiedPersonalDataUseCase,
                getUserProfileImageUseCase,
                saveUserProfileImageUseCase,
                getCandidateOffersUseCase,
                getGlobalUserPrefsFlowUseCase,
                storePersonalDataOfferParamsUseCase,
                personalDataDecorator,
                coreEventBus,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                stringLoader
            )
    }
}
