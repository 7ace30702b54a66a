/*
 * Holds the state and navigation events for the help-center topic list. At creation it checks for
 * a stored selection and, if one is found, emits an event saying navigation is already resolved.
 * The UI fills the list through showTopics and reports taps through onTopicSelected, which emits
 * an event to open the selection screen. Screen content flows through a StateFlow, while one-off
 * navigation goes through a channel.
 */
package com.calnono.one.pl.helpcenter.ui.feature.topicselect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.advisor.model.AdvisorSelectionUiModel
import app.advisor.model.AdvisorSubjectUiModel
import app.helpcenter.topicselect.HelpCenterTopicItem
import app.helpcenter.topicselect.HelpCenterTopicSection
import app.helpcenter.topicselect.HelpCenterTopicSelectArguments
import app.helpcenter5.HelpCenterHeaderItem
import app.resources5.ResourceIds
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.helpcenter.domain.usecase.CheckStoredZensaBexSelectionUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import modelMapping.ModelMapper

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class HelpCenterTopicSelectViewModel @Inject constructor(
    checkStoredZensaBexSelectionUseCase: CheckStoredZensaBexSelectionUseCase,
    private val mapper: ModelMapper,
    private val useCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    SafeFlowUseCaseDelegate by useCaseDelegate {

    /**
     * Starts with a default State, so collectors get an empty section before showTopics runs.
     */
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    /**
     * A channel created with no capacity argument makes send suspend until a collector receives.
     * receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<NavigationResult>()
    val events = eventChannel.receiveAsFlow()

    /**
     * safePrepare comes through the delegated SafeFlowUseCaseDelegate. The collection is tied to
     * viewModelScope, so it stops when the view model is cleared.
     */
    init {
        // Only the first emitted selection state is considered; a stored selection resolves navigation.
        checkStoredZensaBexSelectionUseCase.safePrepare()
            .take(1)
            .onEach { selectionState ->
                when (selectionState) {
                    // None and Loading emit nothing, so the screen stays on the topic list.
                    CheckStoredZensaBexSelectionUseCase.SelectionState.None -> Unit
                    is CheckStoredZensaBexSelectionUseCase.SelectionState.Loading -> Unit
                    is CheckStoredZensaBexSelectionUseCase.SelectionState.Stored -> {
                        eventChannel.send(NavigationResult.InternalNavigationResolved)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Replaces the whole state rather than merging it. The header always uses resourceIdG30, and
     * each subject becomes one item through mapper.map, in input order. An empty list gives a
     * header with no items.
     */
    fun showTopics(topics: List<AdvisorSubjectUiModel>) {
        mutableState.value = State(
            topicSection = HelpCenterTopicSection(
                headerItem = HelpCenterHeaderItem(
                    headerRes = ResourceIds.resourceIdG30,
                ),
                items = topics.map(mapper::map),
            )
        )
    }

    /**
     * Runs send in a coroutine because send can suspend until the UI collects. The returned Job
     * lets the caller wait for or cancel the send.
     */
    fun onTopicSelected(item: HelpCenterTopicItem, args: HelpCenterTopicSelectArguments): Job =
        viewModelScope.launch {
            // Pairs the caller's source from args with the tapped item's subject.
            eventChannel.send(
                NavigationResult.OpenZensaBexSelection(AdvisorSelectionUiModel(args.source, item.subject))
            )
        }

    data class State(
        val topicSection: HelpCenterTopicSection = HelpCenterTopicSection(),
    )

    sealed interface NavigationResult {
        data class OpenZensaBexSelection(val zensaBexSelection: AdvisorSelectionUiModel) :
            NavigationResult

        data object InternalNavigationResolved : NavigationResult
    }
}
