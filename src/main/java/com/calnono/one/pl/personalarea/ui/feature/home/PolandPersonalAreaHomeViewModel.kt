/*
 * Loads the personal area home data once, at construction, and exposes the resulting cards as a
 * StateFlow for the fragment. The use case's flow is collected in viewModelScope. Each emission
 * builds cards from PolandPersonalAreaHomeType and appends them to the current list through a
 * compare-and-set loop. Any error is logged and ends collection.
 */
package com.calnono.one.pl.personalarea.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.personalarea.ui.feature.home.PersonalAreaHomeModels
import com.calnono.one.pl.personalarea.domain.home.model.PersonalAreaHomeModel
import com.calnono.one.pl.personalarea.domain.home.usecase.GetPersonalAreaHomeDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging4.Logger2 as Logger
import util.extensions.logTag
import injection.config.AppScope
/**
 * Anvil contributes this class as a ViewModel multibinding in AppScope, and constructor injection
 * supplies the use case.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class PolandPersonalAreaHomeViewModel @Inject constructor(
    private val useCase: GetPersonalAreaHomeDataUseCase
) : ViewModel() {

    /**
     * The list starts empty, so the UI shows no cards until the first emission.
     */
    private val mutableItems = MutableStateFlow(emptyList<PersonalAreaHomeModels>())
    val items: StateFlow<List<PersonalAreaHomeModels>> = mutableItems.asStateFlow()

    init { getPersonalAreaHomeData() }

    /**
     * catch sits after onEach, so it also logs exceptions thrown while building cards. After that
     * the flow stops, and the list keeps whatever was already set. Collection is cancelled when
     * the view model is cleared.
     */
    private fun getPersonalAreaHomeData(): Job {
        return useCase.prepare(Unit)
            .onEach(::addPersonalAreaHomeItems)
            .catch { e -> Logger.logAny(logTag(), e) }
            .launchIn(viewModelScope)

    }

    private fun addPersonalAreaHomeItems(personalAreaHomeModel: PersonalAreaHomeModel): PersonalAreaHomeModel {
        val personalAreaItems= mutableItems
        // Retries until the appended list is swapped in atomically
        while (true) {
            // If another update lands between this read and compareAndSet, the set fails and the
            // loop rebuilds from the newer list instead of overwriting it.
            val oldValue = personalAreaItems.value
            val listUpdated = oldValue.toMutableList()
            listUpdated.addAll(
                PolandPersonalAreaHomeType.entries.mapNotNull {
                    // Example: with isSecurityEnabled false, this appends two cards, CONFIG_TYPE
                    // then CONSENTS_TYPE; with it true, it appends all three.
                    if (it == PolandPersonalAreaHomeType.SECURITY_TYPE && !personalAreaHomeModel.isSecurityEnabled){
                        return@mapNotNull null
                    }
                    createHomeItem(it)
                }
            )
            if (personalAreaItems.compareAndSet(oldValue, listUpdated)) {
                break
            }
        }
        return personalAreaHomeModel
    }

    /**
     * offer defaults to null and the only call passes none, so navigationInputData is null for
     * every card built here.
     */
    private fun createHomeItem(
        type: PolandPersonalAreaHomeType,
        offer: Offer? = null
    ) = PersonalAreaHomeModels.HomeCard(
        title = type.title,
        description = type.description,
        icon = type.icon,
        homeAction = PersonalAreaHomeModels.NavigationAction(
            navigation = type.navigation,
            navigationInputData = offer?.run { OfferInput(id, type.offerLocation) }
        ),
        testTag = type.testTag,
        secondaryButton = type.extraButtonTypeData
            ?.run {
                // Inside run, titleRes, iconRes, navigation and testTag resolve to the
                // ExtraButtonData fields, so CONFIG_TYPE's button gets the tag
                // personalAreaBtnGlobalPositionCustomization.
                PersonalAreaHomeModels.HomeCard.SecondaryButton(
                    titleRes,
                    iconRes,
                    homeAction = PersonalAreaHomeModels.NavigationAction(navigation),
                    testTag = testTag
                )
            }
    )
}
