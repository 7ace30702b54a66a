/*
 * Runs the help center main screen: it exposes a screen state as a StateFlow and one-off
 * navigation requests as a Flow read from a channel. On creation it checks a stored selection and
 * may emit a navigation event. The UI must call getHelpCenterData to load the toolbar title,
 * drawer flag and menu sections. Click handlers turn taps into events, and the service line
 * handler first asks for a code that it appends to the dialed number.
 */
package com.calnono.one.pl.helpcenter.ui.feature.main

import advisor.toDataAdvisor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advisor.model.AdvisorSelectionUiModel
import injection.config.AppScope
import app.core.result.Result2
import app.helpcenter.HelpCenterPhoneNumber
import app.helpcenter.HelpCenterPhoneNumbers
import app.helpcenter.topicselect.HelpCenterTopicSelectArguments
import app.helpcenter5.HelpCenterChannelItem
import app.helpcenter5.HelpCenterMainSections
import app.helpcenter5.HelpCenterSection
import logging.logError
import app.resources5.LocalizedStrings
import resources.ResourceIds
import transfer.validation2.ValidityCheck
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.model.HelpCenterMenuType
import com.calnono.one.pl.helpcenter.domain.usecase.CheckStoredZensaBexSelectionUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetTalviTraCodeUseCase
import com.calnono.one.pl.helpcenter.domain.usecase.GetUserMenuTypeUseCase
import com.calnono.one.pl.helpcenter.ui.feature.main.model.HelpCenterStaticButtonType
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import util.extensions.logTag

/**
 * The class implements SafeFlowUseCaseDelegate by forwarding every member to the injected
 * safeFlowUseCaseDelegate instance.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class HelpCenterMainViewModel(
    checkStoredZensaBexSelectionUseCase: CheckStoredZensaBexSelectionUseCase,
    private val userMenuTypeUseCase: GetUserMenuTypeUseCase,
    private val talviTraCodeUseCase: GetTalviTraCodeUseCase,
    private val sectionsProvider: MainScreenSectionsProvider,
    private val stringLoader: LocalizedStrings,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val appBuildTypeProvider: ValidityCheck,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * All writes go through update with copy, so the collectors that change loading, title,
     * sections and phoneNumberLoading each keep the fields the others set.
     */
    private val stateFlow: MutableStateFlow<HelpCenterMainState> =
        MutableStateFlow(HelpCenterMainState.defaultState)
    val state: StateFlow<HelpCenterMainState> = stateFlow.asStateFlow()

    /**
     * With a rendezvous channel, send suspends until a collector takes the event, and nothing is
     * buffered. Because receiveAsFlow shares one channel, each event reaches only one collector
     * and is never replayed to a later one.
     */
    private val eventChannel = Channel<NavigationEvent>(Channel.RENDEZVOUS)
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    init {
        // The check runs once per ViewModel instance, and its collection is cancelled when
        // viewModelScope ends.
        checkStoredZensaBexSelectionUseCase.safePrepare()
            .onEach { selectionState ->
                when (selectionState) {
                    CheckStoredZensaBexSelectionUseCase.SelectionState.NoSelection,
                    is CheckStoredZensaBexSelectionUseCase.SelectionState.Error -> {
                        //No navigation event is necessary
                    }

                    is CheckStoredZensaBexSelectionUseCase.SelectionState.Selected -> {
                        val possibleSubjects = selectionState.topics
                        // An empty topic name marks a single preselected topic. With [""],
                        // navigation is resolved internally. With ["", "A"], an error is logged
                        // and shown. With ["A", "B"], or with an empty list where firstOrNull
                        // returns null, topic selection opens with all topics.
                        val namelessSubject = possibleSubjects.firstOrNull { it.name.isEmpty() }
                        if (namelessSubject != null) {
                            if (possibleSubjects.size == 1) {
                                eventChannel.send(NavigationEvent.InternalNavigationResolved)
                            } else {
                                logError(
                                    logTag(),
                                    "More than one topic with at least one empty name: " +
                                            "topics = ${possibleSubjects}"
                                )
                                eventChannel.send(
                                    NavigationEvent.ShowError(GlobalErrorType.GENERIC_ERROR)
                                )
                            }
                        } else {
                            eventChannel.send(
                                NavigationEvent.OpenTopicSelection(
                                    data = HelpCenterTopicSelectArguments(
                                        topics = possibleSubjects.map { it.toDataAdvisor() }
                                    )
                                )
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Builds the section order for the menu type, then drops every section that has no items. For
     * example, NOT_LOGGED with an empty channels section yields only the service line section.
     */
    private fun buildMenuSections(
        sections: HelpCenterMainSections,
        menuType: HelpCenterMenuType
    ): List<HelpCenterSection> =
        when (menuType) {
            HelpCenterMenuType.LOGGED -> listOf(
                sections.channelsSection,
                sections.doItYourselfSection,
                sections.contactSection,
                sections.serviceLineSection
            )

            HelpCenterMenuType.NOT_LOGGED -> listOf(
                sections.serviceLineSection,
                sections.channelsSection,
            )
        }.filterNot { it.items.isEmpty() }

    /**
     * Each click launches its own coroutine because send on the rendezvous channel suspends until
     * the UI collects.
     */
    private fun onMailboxItemClicked() = viewModelScope.launch {
        eventChannel.send(NavigationEvent.OpenMailbox)
    }

    private fun onReportComplaintItemClicked() = viewModelScope.launch {
        eventChannel.send(NavigationEvent.OpenReportComplaint)
    }

    private fun onYourAffairsItemClicked() = viewModelScope.launch {
        eventChannel.send(NavigationEvent.OpenYourAffairs)
    }

    /**
     * The code defaults to empty, so the dialer then gets only the default number.
     */
    private suspend fun openPhoneDialer(c2cCode: String = "") {
        // The primary number is used when isValid() is true, and the secondary number otherwise.
        // The code is then appended as text, so a code "12" ends up after the last digit of the
        // chosen number.
        val defaultPhoneNumber = if (appBuildTypeProvider.isValid()) {
            HelpCenterPhoneNumbers.getPrimaryNumber()
        } else {
            HelpCenterPhoneNumbers.getSecondaryNumber()
        }
        val serviceLinePhone = HelpCenterPhoneNumber(
            defaultPhoneNumber + c2cCode
        )
        eventChannel.send(
            NavigationEvent.OpenPhoneDialer(phoneNumber = serviceLinePhone)
        )
    }

    /**
     * Each call starts a new collection in viewModelScope. Calling it again leaves the earlier
     * collection running alongside the new one.
     */
    fun getHelpCenterData() {
        userMenuTypeUseCase.safePrepare()
            .onStart {
                // loading becomes true before the menu type is resolved and becomes false on the
                // first section list or on failure.
                stateFlow.update { state ->
                    state.copy(loading = true)
                }
            }.onEach { userMenuType ->
                // Depending on the user being logged or not, update state with a correspondent toolbar
                // title and drawer enabled state.
                when (userMenuType) {
                    HelpCenterMenuType.NOT_LOGGED -> {
                        stateFlow.update { state ->
                            state.copy(
                                toolbarTitle = stringLoader.getString(
                                    ResourceIds.helpCenterScreenForPotentialClientsTitle
                                ).toString(), drawerEnabled = false
                            )
                        }
                    }

                    HelpCenterMenuType.LOGGED -> {
                        stateFlow.update { state ->
                            state.copy(
                                toolbarTitle = stringLoader.getString(
                                    ResourceIds.helpCenterScreenTitle
                                ).toString(), drawerEnabled = true
                            )
                        }
                    }
                }
            }.flatMapLatest { userMenuType ->
                sectionsProvider.sections.map { sections ->
                    buildMenuSections(sections, userMenuType)
                }
            }.onEach { sections ->
                stateFlow.update { state ->
                    state.copy(loading = false, helpCenterSections = sections)
                }
            }.catch {
                // A failure ends the whole chain. Only loading is reset, and any sections, title
                // and drawer values set earlier stay in the state.
                stateFlow.update { state ->
                    state.copy(loading = false)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Follows the same empty-name rule as the init block, except that a single nameless topic
     * opens the selection screen with that topic as both the only choice and the selected one,
     * instead of resolving navigation internally.
     */
    fun onChannelItemClicked(channel: HelpCenterChannelItem) = viewModelScope.launch {
        val possibleSubjects = channel.topics
        val namelessSubject = possibleSubjects.firstOrNull { subject -> subject.name.isEmpty() }
        if (namelessSubject != null) {
            if (possibleSubjects.size == 1) {
                eventChannel.send(
                    NavigationEvent.OpenZensaBexSelection(
                        zensaBexSelection = AdvisorSelectionUiModel(
                            possibleSubjects = listOf(possibleSubjects.first().toDataAdvisor()),
                            selectedSubject = possibleSubjects.first().toDataAdvisor()
                        )
                    )
                )
            } else {
                logError(
                    this@HelpCenterMainViewModel.logTag(),
                    "More than one topic with at least one empty name: topics = $possibleSubjects"
                )
                eventChannel.send(NavigationEvent.ShowError(GlobalErrorType.GENERIC_ERROR))
            }
        } else {
            eventChannel.send(
                NavigationEvent.OpenTopicSelection(
                    data = HelpCenterTopicSelectArguments(
                        topics = possibleSubjects.map { it.toDataAdvisor() }
                    )
                )
            )
        }
    }

    /**
     * The dialer opens in every outcome. On a generic error, an unauthorized response or no
     * network, the default number is dialed without a code. Result2.Success appends its data as
     * the code, and Result2.Failure also falls back to the default number.
     */
    fun onServiceLineItemClicked() = talviTraCodeUseCase.safePrepare(
        onGenericError = {
            openPhoneDialer()
        },
        onUnauthorized = {
            openPhoneDialer()
        },
        onNetworkUnavailable = {
            openPhoneDialer()
        }
    ).onStart {
        // The state is set to phoneNumberLoading = true when collection starts. The only reset
        // shown is in the catch block below.
        stateFlow.update { state ->
            state.copy(phoneNumberLoading = true)
        }
    }.onEach { phoneCallResult ->
        when (phoneCallResult) {
            is Result2.Success -> {
                openPhoneDialer(phoneCallResult.data)
            }

            is Result2.Failure -> {
                openPhoneDialer()
            }
        }
    }.catch {
        // Reached only when the flow throws, and it ends the collection.
        stateFlow.update { state ->
            state.copy(phoneNumberLoading = false)
        }
    }.launchIn(viewModelScope)

    /**
     * Maps each static button type to its own event-sending handler. Each branch returns the Job
     * launched by that handler.
     */
    fun onStaticButtonClicked(button: HelpCenterStaticButtonType) =
        when (button) {
            HelpCenterStaticButtonType.YOUR_AFFAIRS ->
                onYourAffairsItemClicked()

            HelpCenterStaticButtonType.REPORT_COMPLAINT ->
                onReportComplaintItemClicked()

            HelpCenterStaticButtonType.WRITE_MAIL ->
                onMailboxItemClicked()
        }

    /**
     * Covers all one-off navigation requests the screen can receive through events.
     * InternalNavigationResolved is sent only from the stored-selection check at startup.
     */
    sealed interface NavigationEvent {

        data object InternalNavigationResolved : NavigationEvent

        data object OpenMailbox : NavigationEvent

        data object OpenReportComplaint : NavigationEvent

        data object OpenYourAffairs : NavigationEvent

        data class OpenPhoneDialer(val phoneNumber: HelpCenterPhoneNumber) : NavigationEvent

        data class OpenZensaBexSelection(
            val zensaBexSelection: AdvisorSelectionUiModel
        ) : NavigationEvent

        data class OpenTopicSelection(
            val data: HelpCenterTopicSelectArguments,
        ) : NavigationEvent

        data class ShowError(val error: GlobalErrorType) : NavigationEvent

    }

    /**
     * Because the constructor is internal, code outside the module cannot create a new state
     * directly. There it can only read the state from state or copy an existing one.
     */
    data class HelpCenterMainState internal constructor(
        val loading: Boolean,
        val phoneNumberLoading: Boolean,
        val toolbarTitle: String,
        val drawerEnabled: Boolean,
        val helpCenterSections: List<HelpCenterSection>
    ) {
        companion object {
            /**
             * Serves as the starting value of stateFlow: nothing loading, an empty title, the
             * drawer disabled and no sections until getHelpCenterData emits.
             */
            internal val defaultState: HelpCenterMainState = HelpCenterMainState(
                loading = false,
                phoneNumberLoading = false,
                toolbarTitle = "",
                drawerEnabled = false,
                helpCenterSections = emptyList()
            )
        }
    }

}
