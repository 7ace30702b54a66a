/*
 * Shows the alias step of the business onboarding as a Compose screen and links it to three view
 * models and a shared step controller. Typing in the alias field sends the trimmed text to the
 * alias view model. Previous and Continue clicks go through the tracker and then the alias view
 * model, whose navigation events this fragment turns into controller.back or controller.next.
 * Injection in onAttach has to finish before any view model is used, because every factory-backed
 * delegate reads viewModelFactory. Once the view exists, the fragment records the screen visit,
 * starts collecting the flows and pads the view above the keyboard.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.alias

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.mybusiness.ui.feature.onboarding.MyBusinessOnboardingViewModel
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.MyBusinessOnboardingController
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.OnboardingAction
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.activityOnboardingViewModel
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.ui.compose.bridge.ComposeFragment
import onboarding.components.VerificationView
import onboarding.components.componentStructure
import onboarding.components.onboardingDescription
import component.ComponentProvider
import mybusiness3.MyBusinessComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.theme.text.flagLocal
import app.resources5.LocalizedStrings
import resources.ResourceIds
import ui.businessadvantage.bottomItems
import ui.businessadvantage.topItems
import app.stepper.Step
import app.theme2.AppColorPalette
import app.mybusiness.tracking2.MyBusinessTracker
import app.viewmodel2.ViewModelFactory

internal class MyBusinessOnboardingAliasBusinessFragment :
    ComposeFragment(),
    Step,
    VerificationView {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var stringProvider: LocalizedStrings

    @Inject
    override lateinit var presenter: MyBusinessTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Wraps the application context in a one-element sequence. The result is null if the
        // context is not a ComponentProvider or if the component it provides is not a
        // MyBusinessComponent.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? MyBusinessComponent }
        // error returns Nothing, so component is smart-cast to non-null after this block and the
        // inject call below compiles without a null check.
        if (component == null) {
            val simpleName = MyBusinessComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // This must run before the view models are touched. Reading viewModelFactory or the
        // tracker earlier throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    /**
     * The screen visit is tracked first, and flow collection starts only after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackAliasScreen()
        setUpViewModel()
        setObservers()
        setUpWindowInsets()
    }

    /**
     * This model is scoped to this fragment, so the alias input state is discarded when the
     * fragment is destroyed.
     */
    private val aliasViewModel: MyBusinessOnboardingAliasViewModel by viewModels {
        viewModelFactory
    }

    /**
     * This model is scoped to the activity, so its step events are shared with the other
     * onboarding screens.
     */
    private val onboardingViewModel: MyBusinessOnboardingViewModel by activityViewModels {
        viewModelFactory
    }

    private val controller: MyBusinessOnboardingController by activityOnboardingViewModel {
        viewModelFactory
    }

    /**
     * This model uses the default factory rather than the injected one.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()


    /**
     * Stores "DEFAULT" as the alias before the controller is given a false state and ends the flow
     * with FinishAction.
     */
    override fun onForceBack() {
        aliasViewModel.setDefaultAlias("DEFAULT")
        controller.newState(false)
        controller.endWith(OnboardingAction.FinishAction)
    }


    @Composable
    override fun UI() {
        CompositionLocalProvider(flagLocal provides true) {
            // Both tooltip flags are held with remember so they survive recomposition. Only the
            // LaunchedEffects below write them.
            var originalTooltipVisible by remember {
                mutableStateOf(false)
            }

            var backTooltipVisible by remember {
                mutableStateOf(false)
            }

            Column(
                modifier = Modifier
                    .background(AppColorPalette.background)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The progress bar values come from the controller's barInfo, the same values
                // passed to the description below.
                componentStructure(
                    addBackButton = true,
                    addCloseButton = true,
                    progressStepIndex = controller.barInfo.progress,
                    totalStepsNumber = controller.barInfo.total,
                    onClose = {
                        presenter.trackAliasNotNow()
                        showDialog(stringProvider.getString(ResourceIds.aliasCloseMessage), childFragmentManager)
                    },
                    innerContent = {
                        val scrollState = rememberLazyListState()
                        val isTooltipTopVisible = scrollState.topItems()
                        val isTooltipOriginalVisible = scrollState.bottomItems()

                        LaunchedEffect(isTooltipTopVisible) {
                            // The effect is keyed on the computed value, so it runs again only
                            // when topItems changes its result and then copies the new value into
                            // the remembered flag.
                            backTooltipVisible = isTooltipTopVisible
                        }
                        LaunchedEffect(isTooltipOriginalVisible) {
                            originalTooltipVisible = isTooltipOriginalVisible
                        }
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .semantics { isTraversalGroup = false },
                            state = scrollState
                        ) {
                            // A single lazy item holds the header, the input field and the spacer,
                            // so they scroll together as one block.
                            item {
                                onboardingDescription(
                                    titleRes = ResourceIds.aliasTitle,
                                    imageRes = ResourceIds.imgOnboardingAlias,
                                    tag = "myBusiness_title_customizeMyBusinessView",
                                    topPadding = 24.dp,
                                    bottomPadding = 20.dp,
                                    progress = controller.barInfo.progress,
                                    total = controller.barInfo.total
                                )
                                // Surrounding whitespace is removed before the view model sees the
                                // text. For example, "  Shop  " arrives as "Shop".
                                AliasBusinessComponent(
                                    modifier = Modifier,
                                    value = "",
                                    onValueChange = { aliasViewModel.onTitleChanged(it.trim()) }
                                )
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    },
                    onPreviousButtonClick = {
                        presenter.trackAliasPrevious()
                        aliasViewModel.onAliasPreviousClicked()
                    },
                    onContinueButtonClick = {
                        presenter.trackAliasContinue()
                        aliasViewModel.onAliasContinueClicked()
                    },
                    addPreviousButton = true,
                    isBackTooltipVisible = backTooltipVisible,
                    isOriginalTooltipVisible = originalTooltipVisible
                )
            }
        }
    }

    /**
     * This collection is tied to the fragment's own lifecycle, while the collections below are
     * tied to viewLifecycleOwner.
     */
    private fun setUpViewModel() {
        aliasViewModel.navigationFlow.onEach(::observeEvents)
            .launchInLifeCycle(this)
    }


    /**
     * Both collections stop when the view lifecycle ends and restart with a new view.
     */
    private fun setObservers() {
        onboardingViewModel.stepsFlow.onEach(::handleEvents)
            .launchInLifeCycle(viewLifecycleOwner)
        verificationViewModel.events.onEach(::handleVerificationEvents)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    /**
     * Only ShowError events are reported, along with their message and code. All other step events
     * are ignored here.
     */
    private fun handleEvents(event: MyBusinessOnboardingViewModel.Event) {
        if (event is MyBusinessOnboardingViewModel.Event.ShowError) {
            presenter.trackAliasException(event.message, event.code)
        }
    }

    /**
     * A primary click shows the success state and a secondary click shows the error state.
     */
    private fun handleVerificationEvents(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> showVerificationSuccess()
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> showVerificationError()
        }
    }


    /**
     * Continue moves the shared controller forward one step and Previous moves it back one step.
     */
    private fun observeEvents(event: MyBusinessOnboardingAliasViewModel.AliasEvents) {
        when (event) {

            MyBusinessOnboardingAliasViewModel.AliasEvents.ContinueEvent ->
                controller.next()

            MyBusinessOnboardingAliasViewModel.AliasEvents.PreviousEvent ->
                controller.back()
        }
    }


    private fun setUpWindowInsets() {
        // Setting this listener replaces any listener already on the view. The view is non-null
        // here because the method is called from onViewCreated.
        view?.setOnApplyWindowInsetsListener { _, insets ->
            onWindowInsetsReceived(insets)
        }
    }

    // Pads the view by the keyboard height on API 30+
    private fun onWindowInsetsReceived(insets: WindowInsets): WindowInsets {
        // WindowInsets.Type is only available from API 30, so older devices skip the padding and
        // get the insets back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val keyboardHeight = insets
                .getInsets(WindowInsets.Type.ime())
                .bottom
            // Left, top and right padding are set to zero. For example, an 800 px keyboard sets
            // the bottom padding to 800, and a hidden keyboard resets it to 0.
            view?.setPadding(0, 0, 0, keyboardHeight)

            insets
                .getInsets(
                    WindowInsets.Type.ime() or WindowInsets.Type.systemGestures()
                )
        }
        // The insets are returned as received, so child views still get the full insets.
        return insets
    }


    companion object
}
