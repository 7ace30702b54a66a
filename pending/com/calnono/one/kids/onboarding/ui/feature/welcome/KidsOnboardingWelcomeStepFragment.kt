/*
 * Runs the welcome step of the kids onboarding flow: it shows the child's alias and current
 * language and handles taps to edit the alias, pick a language, continue or skip. Dependencies are
 * injected in onAttach from the application's component, so they exist before any view work
 * starts. Once the view is created, one observer maps alias validity onto the text field modal's
 * button, and, when language selection is enabled, another applies a chosen language and recreates
 * the activity. Alias edits go from a bottom sheet through the welcome view model into user
 * preferences.
 */
package com.calnono.one.kids.onboarding.ui.feature.welcome

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.bottomsheet.textfield.FlameTextFieldModalViewModel
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.one.kids.onboarding.domain.tracker.KidsOnboardingTrackerTag
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingBaseStepFragment
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingViewModel
import com.calnono.one.kids.onboarding.ui.feature.OnboardingBottomSheet
import com.calnono.one.kids.onboarding.ui.feature.welcome.views.LanguageBottomSheet
import com.calnono.one.kids.onboarding.ui.feature.welcome.views.showLanguageSheet
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.delegate.LanguageLabelProvider
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.user.displayname.DisplayNameSource
import currency.format.CurrencyFormatOptions
import Bk.KidsOnboardingFragmentsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.ResourceIds
import welcomescreen.kidsOnboardingWelcome

class KidsOnboardingWelcomeStepFragment :
    KidsOnboardingBaseStepFragment(), LanguageLabelProvider {

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    override lateinit var regexConfig: DisplayNameSource

    @Inject
    override lateinit var languageLabelsSource: CurrencyFormatOptions

    /**
     * Activity-scoped, so other fragments of the same activity share this instance, and it is kept
     * when observeLanguage recreates the activity.
     */
    private val welcomeViewModel: KidsOnboardingWelcomeStepViewModel by activityViewModels { viewModelFactory }
    /**
     * Fragment-scoped state for the alias text field modal; both handleAliasEnabled and the edit
     * callbacks push updates into it.
     */
    private val textFieldViewModel by viewModels<FlameTextFieldModalViewModel>()

    @Composable
    override fun UIComposeStep(
        stepperBarState: KidsOnboardingViewModel.StepperBarState
    ) {
        // Collects only while the lifecycle is at least STARTED, and each new state triggers
        // recomposition with a fresh alias and language.
        val state = welcomeViewModel.stateFlow.collectAsStateWithLifecycle()

        val alias = readUiState(state).alias
        val language = readUiState(state).currentLanguage

        kidsOnboardingWelcome(
            alias = alias,
            language = language,
            onEditClick = ::onEditAlias,
            onNextClick = { startOnboarding() },
            onLanguageClick = ::languageConfig,
            isTablet = isFullScreenConfig,
            onSkipClick = ::skipWelcomeOnboarding
        )
    }

    override fun configureToolbar(toolbar: OneTopBar) {
        with(toolbar) {
            // The same string serves as the visible title and the accessibility title, and focus
            // is moved to it for screen readers.
            title = stringProvider.getString(ResourceIds.welcomeTitle)
            accessibilityTitle = stringProvider.getString(ResourceIds.welcomeTitle)
            focusPrimaryTitleForAccessibility()
            // With close and back hidden, the only ways out of this step are Next and the skip
            // confirmation.
            setCloseButtonVisible(false)
            setBackVisible(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull {
                (it as? ComponentProvider)?.provideComponent() as? KidsOnboardingFragmentsComponent
            }
        // Fails fast when the application context is not a ComponentProvider or its component is
        // not of the expected type, since the injected fields would otherwise stay uninitialised.
        if (component == null) {
            val simpleName = KidsOnboardingFragmentsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObservers()
        // Language events are observed and languages loaded only when this check passes; otherwise
        // the language list stays as the view model already holds it.
        if (inputLimits.isLanguageSelectionEnabled()) {
            observeLanguage()
            loadWelcomeData()
        }

        trackerDelegate.trackScreenView()
    }

    private fun setUpObservers() {
        val lifecycleOwner = viewLifecycleOwner
        // The job belongs to the view lifecycle scope, and flowWithLifecycle pauses collection
        // below STARTED, so the modal is never updated for a stopped or destroyed view.
        lifecycleOwner.lifecycleScope.launch {
            welcomeViewModel.aliasValidFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach(::handleAliasEnabled)
                .collect()
        }
    }

    /**
     * Turns the Boolean from aliasValidFlow into the modal button's enabled or disabled state.
     */
    private fun handleAliasEnabled(enabled: Boolean) {
        textFieldViewModel.update(
            pelmeTorState = if (enabled)
                PelmeTorState.ENABLED
            else
                PelmeTorState.DISABLED
        )
    }

    private fun loadWelcomeData() {
        welcomeViewModel.loadLanguages()
    }

    private fun observeLanguage() {
        // Only LanguageUpdated events are handled here; any other event is ignored.
        welcomeViewModel.events
            .onEach { event ->
                if (event is KidsOnboardingWelcomeStepViewModel.Event.LanguageUpdated) {
                    localeManager.changeLanguage(event.language, requireContext())
                    // The tracking tag joins the language code and the country with an underscore,
                    // so "es" and "MX" give "es_MX".
                    trackerDelegate.trackLanguageChanged(KidsOnboardingTrackerTag.forLanguage(event.language.language.language + "_" + event.language.defaultLanguage.country))
                    toolbarManager.setNoActionMode()?.setTitle(stringProvider.getString(ResourceIds.welcomeTitle))
                    welcomeViewModel.applySelectedLanguage()
                    controller.refresh()
                    // Recreating the activity rebuilds every view under the new locale, and the
                    // activity-scoped view model keeps the applied language.
                    requireActivity().recreate()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun skipWelcomeOnboarding() {
        // Tracking and sendInitialAction run only when the user confirms in the skip sheet.
        showVerificationSheet(
            bottomSheet = OnboardingBottomSheet.SkipOnboardingSheet,
            eventListener = {
                trackerDelegate.trackSkipConfirmed()
                sendInitialAction()
            }
        )
    }

    private fun languageConfig() {
        trackerDelegate.trackLanguageClick()
        showLanguageSheet(
            alertSheet = LanguageBottomSheet(),
            parentFragmentManager = childFragmentManager,
            items = welcomeViewModel.stateFlow.value.items,
            selectedLang = welcomeViewModel::onLanguageClick,
            subtitle = "",
            title = stringProvider.getString(ResourceIds.languageSheetTitle).toString()
        )
    }

    private fun onEditAlias(alias: String) {
        trackerDelegate.trackEditAlias()
        // Each primary-click value goes to the view model and, after resolveAlias, back into the
        // modal's alias field.
        showInfoBottomSheet(
            fragment = this,
            alias = alias,
            onPrimaryClickListener = {
                welcomeViewModel.enableOrDisableUpdateAlias(it)
                textFieldViewModel.update(alias = resolveAlias(it))
            },
            onFinishEditing = {
                saveAlias(it)
            }
        )
    }

    private fun saveAlias(newAlias: CharSequence) {
        trackerDelegate.trackAliasSaved()
        // The alias is stored in user preferences first; the view model check below then receives
        // both the priority string and the new alias.
        userPrefsViewModel.updateAlias(newAlias.toString())
        welcomeViewModel.checkAndUpdateAlias(
            alias1 = stringProvider.getString(regexConfig.priority),
            alias2 = newAlias.toString()
        )
        // The modal is dismissed only after the alias has been saved and checked.
        textFieldViewModel.dismiss()
    }

    private fun readUiState(
        state: State<KidsOnboardingWelcomeStepViewModel.State>
    ) = state.value
}
