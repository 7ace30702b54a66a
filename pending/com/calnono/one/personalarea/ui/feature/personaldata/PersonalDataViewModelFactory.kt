/*
 * Dagger-style factory for PersonalDataViewModel that takes one Provider per constructor
 * dependency: time, user data, personal data, profile image read and save, offers, global user
 * preferences, offer decoration, strings, error mapping and the core event bus. get() resolves all
 * eleven providers and passes the values in constructor order to newInstance, which builds a new
 * view model each time. create() only stores the providers, so nothing is resolved until get()
 * runs.
 */
package com.calnono.one.personalarea.ui.feature.personaldata

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.feature.user.usecase.GetUserDataUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserPersonalDataUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.GetUserProfileImageUseCase
import com.calnono.one.personalarea.domain.personaldata.usecase.SaveUserProfileImageUseCase
import com.calnono.one.personalarea.domain.productsdisplayoptions.usecase.GetPersonalDataOffersUseCase
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import dagger.internal.Factory
import display.PersonalDataOfferDecorator
import javax.inject.Provider
import app.resources5.LocalizedStrings

/**
 * Holds providers rather than instances, so each dependency's lifetime is set by its provider's
 * scoping and not by this factory.
 */
class PersonalDataViewModelFactory(
    private val timeManager: Provider<TimeManager>,
    private val getUserDataUseCase: Provider<GetUserDataUseCase>,
    private val getUserPersonalDataUseCase: Provider<GetUserPersonalDataUseCase>,
    private val getUserProfileImageUseCase: Provider<GetUserProfileImageUseCase>,
    private val saveUserProfileImageUseCase: Provider<SaveUserProfileImageUseCase>,
    private val getPersonalDataOffersUseCase: Provider<GetPersonalDataOffersUseCase>,
    private val getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val personalDataDecorator: Provider<PersonalDataOfferDecorator>,
    private val stringLoader: Provider<LocalizedStrings>,
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<PersonalDataViewModel> {

    /**
     * Each call asks every provider anew. A provider without a scope hands out fresh objects, so
     * two view models need not share dependencies.
     */
    override fun get(): PersonalDataViewModel =
        newInstance(
            timeManager.get(),
            getUserDataUseCase.get(),
            getUserPersonalDataUseCase.get(),
            getUserProfileImageUseCase.get(),
            saveUserProfileImageUseCase.get(),
            getPersonalDataOffersUseCase.get(),
            getGlobalUserPrefsFlowUseCase.get(),
            personalDataDecorator.get(),
            stringLoader.get(),
            errorMapper.get(),
            coreEventBus.get()
        )

    companion object {
        // Parameters mirror the primary constructor one for one. Adding a view model dependency
        // means adding it here, to the constructor, to get() and to newInstance, each in the same
        // position.
        @JvmStatic
        fun create(
            timeManager: Provider<TimeManager>,
            getUserDataUseCase: Provider<GetUserDataUseCase>,
            getUserPersonalDataUseCase: Provider<GetUserPersonalDataUseCase>,
            getUserProfileImageUseCase: Provider<GetUserProfileImageUseCase>,
            saveUserProfileImageUseCase: Provider<SaveUserProfileImageUseCase>,
            getPersonalDataOffersUseCase: Provider<GetPersonalDataOffersUseCase>,
            getGlobalUserPrefsFlowUseCase: Provider<GetGlobalUserPrefsFlowUseCase>,
            personalDataDecorator: Provider<PersonalDataOfferDecorator>,
            stringLoader: Provider<LocalizedStrings>,
            errorMapper: Provider<GlobalErrorMapper>,
            coreEventBus: Provider<CoreEventBus>
        ): PersonalDataViewModelFactory = PersonalDataViewModelFactory(
            timeManager,
            getUserDataUseCase,
            getUserPersonalDataUseCase,
            getUserProfileImageUseCase,
            saveUserProfileImageUseCase,
            getPersonalDataOffersUseCase,
            getGlobalUserPrefsFlowUseCase,
            personalDataDecorator,
            stringLoader,
            errorMapper,
            coreEventBus
        )

        // Passes arguments in the order PersonalDataViewModel's constructor expects them, which is
        // the same order get() uses.
        @JvmStatic
        fun newInstance(
            timeManager: TimeManager,
            getUserDataUseCase: GetUserDataUseCase,
            getUserPersonalDataUseCase: GetUserPersonalDataUseCase,
            getUserProfileImageUseCase: GetUserProfileImageUseCase,
            saveUserProfileImageUseCase: SaveUserProfileImageUseCase,
            getPersonalDataOffersUseCase: GetPersonalDataOffersUseCase,
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            personalDataDecorator: PersonalDataOfferDecorator,
            stringLoader: LocalizedStrings,
            errorMapper: GlobalErrorMapper,
            coreEventBus: CoreEventBus
        ): PersonalDataViewModel = PersonalDataViewModel(
            timeManager,
            getUserDataUseCase,
            getUserPersonalDataUseCase,
            getUserProfileImageUseCase,
            saveUserProfileImageUseCase,
            getPersonalDataOffersUseCase,
            getGlobalUserPrefsFlowUseCase,
            personalDataDecorator,
            stringLoader,
            errorMapper,
            coreEventBus
        )
    }
}
