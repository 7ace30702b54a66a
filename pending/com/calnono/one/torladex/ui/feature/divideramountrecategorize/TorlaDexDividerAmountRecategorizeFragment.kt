/*
 * Hosts a two-step picker, first a category and then a subcategory, drawn by the Talvador
 * composable from the view model's state. Dependencies are injected in onAttach from the
 * application's component, and onViewCreated then starts the preferences observer, builds the top
 * bar and asks the view model to load its state. The isSubcategory flag in the view model's state
 * picks the title, the back-press handling and the step reported to every tracking call.
 * Confirming either advances to the subcategory step or applies the selection and closes the
 * module.
 */
package com.calnono.one.torladex.ui.feature.divideramountrecategorize

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.torladex.ui.feature.talvador.component.Talvador
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigatorCommands
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import currency.format.CurrencyFormatOptions
import injection.config.DividerAmountRecategorizeComponent
import component.ComponentProvider as ComponentHolder
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.StringKey
import navigator.FinancialHealthNavigator
import torladex.talvador.TalvadorConfig
import app.config.SettingsStore
import store.SharedDataHolder
import com.dorrebex.android.actions.SharedDataInterface
import app.viewmodel2.ViewModelFactory

class TorlaDexDividerAmountRecategorizeFragment :
    ComposeFragment(),
    BackPressHandler,
    SharedDataHolder {
    /**
     * All lateinit fields are filled by component.inject(this) in onAttach, so reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var torlaDexNavigator: FinancialHealthNavigator

    lateinit var coreNavigator: FragmentNavigatorCommands

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var topBarManager: OneTopBarManager

    lateinit var resourceManager: LocalizedStrings

    lateinit var timeManager: TimeManager

    override lateinit var screenTracker: SharedDataInterface

    lateinit var imageManager: ImageManager

    lateinit var torlaDexProvider: CurrencyFormatOptions

    lateinit var moneyFormatter: SettingsStore

    lateinit var dialogHelper: TalvadorConfig

    lateinit var presenter: DividerAmountRecategorizeTracker

    /**
     * Both delegates are lazy and use viewModelFactory, so they must not be touched before
     * injection. This one is scoped to the fragment, while userPrefsViewModel is shared with the
     * host activity.
     */
    private val viewModel by viewModels<TorlaDexDividerAmountRecategorizeViewModel> {
        viewModelFactory
    }

    private val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> {
        viewModelFactory
    }

    /**
     * Returning true consumes the press. The step is tracked before it changes, so the event
     * reports the step being left. In the subcategory step it returns to the category step and
     * returns true; in the category step it returns false so the host handles the back press.
     */
    override fun handlesBackPress(): Boolean {
        presenter.trackBackClick(
            isSubcategories =
                viewModel.stateFlow.value.isSubcategory
        )
        return if (viewModel.stateFlow.value.isSubcategory) {
            viewModel.toggleSubcategory(false)
            topBarManager.getTopBar()?.toggleBackButton()
            true
        } else {
            false
        }
    }

    @Composable
    override fun UI() {
        // The state is collected with lifecycle awareness, so each new emission recomposes this
        // content while the lifecycle is active.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        Talvador(
            pgType = torlaDexProvider.getMetric(),
            state = state,
            screenTitle =
                resourceManager.getString(
                    if (state.isSubcategory || state.isSelectedItemEmpty) {
                        // The subcategory title is also used when the selected category has no
                        // subcategories, not only in the subcategory step.
                        StringKey.TALVADOR_SUBCATEGORY_TITLE
                    } else {
                        StringKey.TALVADOR_CATEGORY_TITLE
                    }
                ).toString(),
            triggerNavigationChanged = false,
            buttonTextId = StringKey.TALVADOR_BUTTON,
            reloadStateChanged = {
                updateNavigation(
                    isSubcategories = state.isSubcategory,
                    selectedCategoryHasNoSubcategories = state.isSelectedItemEmpty
                )
                presenter.trackDivideConfirmation(
                    state.isSubcategory,
                    state.selectedCategory,
                    state.isSelectedItemEmpty,
                    state.selectedSubcategory
                )
            },
            queryChanged = { viewModel.updateCategory(it) },
            categoryChanged = { _, subcategory ->
                viewModel.updateSubcategory(subcategory)
            }
        )
    }

    /**
     * super.onAttach runs first. If the application context is not a ComponentHolder, or its
     * component is not a DividerAmountRecategorizeComponent, the lookup yields null and an
     * IllegalStateException is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects this fragment from the component exposed by the application context.
        val component =
            sequenceOf(requireContext().applicationContext)
                .map { (it as? ComponentHolder)?.component }
                .firstOrNull { it is DividerAmountRecategorizeComponent } as? DividerAmountRecategorizeComponent
                ?: run {
                    val simpleName = DividerAmountRecategorizeComponent::class.java.simpleName
                    throw IllegalStateException(
                        "Unable to find bindings for " + simpleName +
                            " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                            simpleName + ">()`."
                    )
                }
        component.inject(this)
    }

    /**
     * The current step is reported on each resume, so returning to the screen while in the
     * subcategory step tracks it as subcategories.
     */
    override fun onResume() {
        super.onResume()
        presenter.trackScreenView(
            isSubcategories =
                viewModel.stateFlow.value.isSubcategory
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observation and the top bar are set up before updateStateFromData asks the view model to
        // load the screen's state.
        observeEvents()
        setupTopBar()
        viewModel.updateStateFromData()
    }

    private fun observeEvents() {
        with(viewLifecycleOwner) {
            // The coroutine runs in the view lifecycle's scope, and flowWithLifecycle only
            // collects while the view is at least STARTED. A null preferences object, domain or
            // metric passes an empty string to setPgType.
            lifecycleScope.launch {
                userPrefsViewModel
                    .observeGlobalUserPrefs()
                    .flowWithLifecycle(lifecycle)
                    .collect { GlobalUserPrefs ->
                        presenter.setPgType(
                            GlobalUserPrefs
                                ?.pgDomain
                                ?.metric ?: ""
                        )
                    }
            }
        }
    }

    /**
     * Called when the Talvador button is confirmed. In the subcategory step it closes the section.
     * For a category with no subcategories it closes after clearing the subcategory. Otherwise it
     * moves to the subcategory step.
     */
    private fun updateNavigation(
        isSubcategories: Boolean,
        selectedCategoryHasNoSubcategories: Boolean
    ) =
        when {
            isSubcategories -> closeSection()
            selectedCategoryHasNoSubcategories -> {
                // The subcategory is set to an empty string before applySelectedCategory runs in
                // closeSection.
                viewModel.updateSubcategory("")
                closeSection()
            }
            else -> {
                // Toggles the top bar's back button and switches to the subcategory step. A screen
                // view is then tracked because the user is now on the subcategory step.
                topBarManager.getTopBar()?.toggleBackButton()
                viewModel.toggleSubcategory(true)
                presenter.trackScreenView(isSubcategories = true)
            }
        }

    private fun setupTopBar() =
        topBarManager.initTopBar()?.apply {
            setTitle(resourceManager.getString(StringKey.TAG_DIVISION))
            setAccessibilityTitle(resourceManager.getString(StringKey.TAG_DIVISION))
            showActions()
            setOnDrawerClickListener {
                topBarManager.apply {
                    presenter.trackTellaNexClick(
                        isSubcategories =
                            viewModel.stateFlow.value.isSubcategory
                    )
                    openDrawer()
                }
            }
            setOnSearchClickListener {
                presenter.trackSearchClick(
                    isSubcategories =
                        viewModel.stateFlow.value.isSubcategory
                )
                // Opens global search with the financial-health context after the click is tracked
                // with the current step.
                coreNavigator.goTo(
                    coreNavigation = CoreNavigation.GLOBAL_SEARCH,
                    data =
                        ContextualisedSearchData(
                            contextualisedSearchScreen = ContextualisedSearchScreenType.FINANCIAL_HEALTH
                        )
                )
            }
        }

    private fun closeSection() {
        with(viewModel) {
            // applySelectedCategory runs before closeModule, so the selection is applied before
            // the module is closed.
            applySelectedCategory()
            torlaDexNavigator
                .closeModule()
        }
    }
}
