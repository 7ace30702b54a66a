/*
 * Shows a Compose screen where the user enters an amount, a description and a send date as one
 * step of an operative flow. Edits go to SwitchesOneInputViewModel, which exposes uiState for
 * rendering and one-shot effects that handleEvent turns into errors, bottom sheets or moving to
 * the next step. onAttach must inject the fields before the view model or any other injected
 * member is touched. The lifecycle hooks set and undo the soft input modes, own a
 * keyboard-visibility watcher, and configure the top bar, whose close action leads to the exit
 * modal and then to finishing the operative.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonImage
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination.SwitchesOneDestinationFragment
import components.AmountSection
import components.DescriptionSection
import components.DestinationHeader
import components.SendDateCallbacks
import components.SendDateSection
import app.sendmoney.transfer.SwitchInputContent
import injection.config.SendMoneyOneComponent
import exit.OperativeResult
import app.common.view.observeKeyboardVisibility
import extensions.restoreSoftInputMode
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setVisible
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import injection.ComponentHolder
import app.util.android.KeyboardUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.sendmoney.mapping.AccountTextFormatter
import ui.modalsheet.GenericModalHost
import modal.ModalConfig
import progressbar.holder.FlameProgressBarHolder
import app.transfer.options.ResourceProvider
import app.stepper.Step
import stepper.StepDestination
import app.resources5.LocalizedStrings
import strings.StringKeys
import text.toAnnotatedString
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import java.io.Closeable
import javax.inject.Inject

/**
 * The overridden injected members and operativeController are declared to satisfy the implemented
 * interfaces; the Compose content comes from the UI override rather than a layout.
 */
class SwitchesOneInputFragment : ComposeFragment(), Step, GenericModalHost, ResourceProvider {

    /**
     * Factory handed to the viewModels delegate below. If viewModel were first read before
     * injection in onAttach, this lateinit would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var switchesRepository: ViewModelFactory

    @Inject
    override lateinit var navigator: AccountTextFormatter

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Not read by this class; it is passed unchanged to SendDateSection.
     */
    @Inject
    lateinit var inputState: SwitchInputContent

    /**
     * Shared step controller; this class calls next, back, goTo and finish on it.
     */
    override val operativeController: OperativeView by operativeViewModels()
    private val viewModel: SwitchesOneInputViewModel by viewModels { switchesRepository }
    /**
     * Assigned in onViewCreated and closed in onDestroyView, so each view gets its own watcher and
     * it is released with that view.
     */
    private lateinit var focusWatcher: Closeable

    /**
     * Runs for every effect collected in UI. ServiceError localizes its message before showing the
     * generic error. Both bottom sheets open non-draggable with the same title key.
     */
    private fun handleEvent(event: SwitchesInputEffect) {
        when (event) {
            is SwitchesInputEffect.ServiceError -> errorHandler
                .showOneGenericError(this, localize(event.errorMessage))

            is SwitchesInputEffect.ShowPeriodicityOptionsBottomSheet -> showBottomSheet(
                PeriodicitySelectionBottomSheetFragment::class.java,
                isDraggable = false,
                titleKey = StringKeys.bottomSheetTitle
            )

            // Within this class, this is the only place that advances the step: a continue click
            // reaches the view model, which answers with SimulateOk.
            SwitchesInputEffect.SimulateOk -> operativeController.next()
            SwitchesInputEffect.ShowPeriodicDayOptionsBottomSheet -> showBottomSheet(
                PeriodicDaySelectionBottomSheetFragment::class.java,
                isDraggable = false,
                titleKey = StringKeys.bottomSheetTitle
            )
        }
    }

    @Suppress("LongMethod")
    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED, so state changes are only
        // rendered while the screen is visible.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val scope = rememberCoroutineScope()

        // The Unit key starts this once when UI enters composition. The collection job runs in the
        // remembered scope, so recomposition does not add a second subscriber, and the job is
        // cancelled when UI leaves composition.
        LaunchedEffect(Unit) {
            viewModel.events.onEach {
                handleEvent(it)
            }.launchIn(scope)
        }

        Box(
            modifier = Modifier
                .background(theme.color.surface)
                .fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {

                // The list and the button share one Box, so the button is drawn over the bottom
                // end of the list.
                InputOptionsList(
                    theme = theme,
                    state = uiState,
                    coroutineScope = scope,
                    inputState = inputState
                )

                // The colour only reflects isCompleteData; the button stays enabled, so every
                // click hides the keyboard and then calls continueClicked, and the view model
                // decides what follows.
                PelmeTor(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            top = theme.spacing.large,
                            bottom = theme.spacing.medium,
                            end = theme.spacing.medium
                        ),
                    colors = if (uiState.isCompleteData()) ButtonColors.Primary else ButtonColors.Secondary,
                    leftImage = ButtonImage.Icon(image = FlameImage.Resource(IconKeys.nextIcon), flipped = false),
                    buttonText = resourceProvider.getString(StringKeys.continueButton).toAnnotatedString(),
                    isEnabled = true,
                    onClick = {
                        KeyboardUtils.hideKeyboard(requireContext(), requireView().windowToken)
                        viewModel.continueClicked()
                    }
                )
            }
        }
    }

    /**
     * Injection happens here, before any view or lifecycle callback reads the injected fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the component exposed by the application to inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? SendMoneyOneComponent }
        // Fails fast with a descriptive message instead of leaving lateinit fields unset.
        if (component == null) {
            val simpleName = SendMoneyOneComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    /**
     * The top bar and progress bar are set up before super.onResume, and the screen is tracked on
     * every resume, not only the first one.
     */
    override fun onResume() {
        configureTopBar()
        super.onResume()
        tracker.trackScreen(SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_INPUT_ACCOUNT.screenName)
    }

    /**
     * Both soft input modes are applied on each start, and onStop restores the previous mode, so
     * they only take effect while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        setAdjustResize()
        setAdjustPan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the keyboard hides, the focused field loses focus, so its focus callback reports
        // false.
        focusWatcher = observeKeyboardVisibility { isVisible ->
            clearFocusIfHidden(view, isVisible)
        }
    }

    /**
     * Does nothing while the keyboard is visible.
     */
    private fun clearFocusIfHidden(view: View, isVisible: Boolean) {
        if (!isVisible) {
            view.clearFocus()
        }
    }

    override fun onStop() {
        super.onStop()
        restoreSoftInputMode()
    }

    /**
     * Closes the watcher before super tears the view down, matching the setup order in
     * onViewCreated.
     */
    override fun onDestroyView() {
        focusWatcher.close()
        super.onDestroyView()
    }

    /**
     * Renders four items with indices 0 to 3: header, amount, description and send date. The
     * scroll targets used on focus depend on this order.
     */
    @Composable
    private fun InputOptionsList(
        theme: FlameTheme,
        state: SwitchInputItems,
        coroutineScope: CoroutineScope,
        inputState: SwitchInputContent
    ) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.wrapContentSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = theme.spacing.medium,
                top = theme.spacing.medium,
                end = theme.spacing.medium,
                bottom = theme.spacing.extraLarge
            ),
            content = {
                item {
                    // The back lambda returns to the previous step. The second lambda jumps to the
                    // destination step so the user can change it.
                    DestinationHeader(
                        theme,
                        state,
                        { operativeController.back() },
                        {
                            operativeController.goTo(
                                StepDestination(SwitchesOneDestinationFragment::class.java, null, null, true, true)
                            )
                        }
                    )
                }
                item {
                    Spacer(modifier = Modifier.height(theme.spacing.large))
                    // The sending and receiving amounts are separate callbacks, so the view model
                    // gets each edit on its own path.
                    AmountSection(
                        theme,
                        state,
                        viewModel::onNewSendingAmount,
                        viewModel::onNewReceivingAmount
                    ) { focused ->
                        if (focused) {
                            // Index 1 is the amount item, directly after the header.
                            listState.scrollListViewToPosition(coroutineScope, 1)
                        }
                    }
                }
                item {
                    DescriptionSection(
                        theme,
                        state,
                        viewModel::descriptionChanged
                    ) { focused ->
                        if (focused) {
                            // Index 2 is the description item.
                            listState.scrollListViewToPosition(coroutineScope, 2)
                        }
                    }
                }
                item {
                    // All seven date and periodicity callbacks are grouped into SendDateCallbacks;
                    // the regularity and day clicks make the view model emit the bottom-sheet
                    // effects.
                    SendDateSection(
                        theme,
                        state,
                        resourceProvider,
                        SendDateCallbacks(
                            viewModel::sentTypeSelected,
                            viewModel::scheduledDateSelected,
                            viewModel::regularityClicked,
                            viewModel::regularDayClicked,
                            viewModel::regularStartDateSelected,
                            viewModel::regularEndDateSelected,
                            viewModel::noDeadlineChecked
                        ),
                        inputState
                    )
                }
            }
        )
    }

    /**
     * Every gain of focus launches a new coroutine. The returned Job is ignored by callers, so
     * earlier scrolls are not cancelled.
     */
    private fun LazyListState.scrollListViewToPosition(coroutineScope: CoroutineScope, position: Int): Job =
        coroutineScope.launch {
            // Waits 300 ms before scrolling to the item.
            delay(300L)
            animateScrollToItem(position)
        }

    private fun configureTopBar() {
        // The safe call skips the progress bar when the holder has none.
        progressBarHolder.progressBar?.setVisible()

        // The subtitle is passed twice: once through localizedString and once through
        // resourceProvider. The last lambda is the close action.
        topBarManager.setupTopBar(
            this,
            resourceProvider.getString(StringKeys.topBarTitle),
            localizedString(StringKeys.topBarSubtitle),
            resourceProvider.getString(StringKeys.topBarSubtitle),
            { showFinishDialog() }
        )
    }

    /**
     * Exiting needs confirmation, and the callback runs only when the modal confirms it.
     */
    private fun showFinishDialog() {
        showModal(
            ModalConfig.ExitOperative,
            { trackFinishAndNavigate() }
        )
    }

    /**
     * The FINISH event is tracked before finish is called, so it is recorded while this fragment
     * is still part of the operative.
     */
    private fun trackFinishAndNavigate() {
        tracker.trackEvent(
            SendMoneyTrackerTag.SwitchesOperative.SEND_MONEY_SWITCH_INPUT_ACCOUNT.screenName,
            SendMoneyTrackerTag.SwitchesOperative.Event.FINISH.eventName
        )
        operativeController.finish(OperativeResult.Finished())
    }
}
