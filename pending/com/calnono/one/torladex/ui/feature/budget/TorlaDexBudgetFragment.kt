/*
 * Hosts a Compose budget screen whose state comes from TorlaDexBudgetViewModel and whose user
 * actions go back to that view model and to TorlaDexBudgetTracker. onAttach injects the fragment
 * from the application component. onViewCreated then sets up the toolbar, starts the event
 * collectors and asks the view model to load budgets. One-shot view model events come back as
 * toasts. Injection has to come before any use of the lazy view model delegates, because they read
 * the injected factory.
 */
package com.calnono.one.torladex.ui.feature.budget

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.viewmodel2.ViewModelFactory
import navigation.popBackStackIfAdded
import budget.budgetFragmentCompose
import app.bottomsheet2.BottomSheetConfig
import currency.format.CurrencyFormatOptions
import torladex.di.TorlaDexInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.resources2.DrawableIds
import com.calnono.one.torladex.ui.feature.budget.bottomsheet.CategoryBudgetBottomSheet
import com.calnono.one.torladex.ui.feature.budget.bottomsheet.CategoryBudgetBottomSheetComposeModel
import com.calnono.one.torladex.ui.feature.budget.bottomsheet.showBottomSheet
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider

class TorlaDexBudgetFragment :
    ComposeFragment(),
    BudgetUiContract {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var formatOptions: CurrencyFormatOptions

    @Inject
    lateinit var tracker: TorlaDexBudgetTracker

    /**
     * Created lazily on first access and scoped to this fragment. If it is touched before onAttach
     * runs the injector, the lateinit factory is still unset and the access throws.
     */
    private val viewModel: TorlaDexBudgetViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by
        activityViewModels {
            viewModelFactory
        }

    /**
     * If setClosableMode returns null, the safe calls skip both blocks, so no title, accessibility
     * text or back action is set. The accessibility title is the title, a space, then the suffix
     * string.
     */
    private fun setupToolbar(): OneTopBar? {
        return topBarManager
            .setClosableMode()
            ?.apply {
                setTitle(localizedStrings.getString(ResourceIds.budgetToolbarTitle))
                setAccessibilityTitle(
                    "${localizedStrings.getString(ResourceIds.budgetToolbarTitle)}" +
                        " ${localizedStrings.getString(ResourceIds.toolbarTitleAccessibilitySuffix)}",
                )
                focusPrimaryTitleForAccessibility()
                setAccessibilityCloseBtn(
                    localizedStrings.getString(ResourceIds.closeButtonAccessibility),
                )
            }?.also {
                // Back only pops this fragment when it is still added, so a late back press after
                // removal does nothing.
                topBarManager.setBackAction(this) {
                    popBackStackIfAdded(fragment = this)
                }
            }
    }

    @Composable
    override fun UI() {
        // Lifecycle-aware collection recomposes on each new state and stops collecting while the
        // lifecycle is below STARTED.
        val currentState = viewModel.uiState.collectAsStateWithLifecycle().value
        // Amount edits go only to the view model. Save and delete call the view model first and
        // the tracker after. Editing a category tracks first, then opens the sheet in
        // childFragmentManager so its lifetime is tied to this fragment. The country code and
        // currency come from the injected format options.
        budgetFragmentCompose(
            uiState = currentState,
            formattingOptions = formatOptions,
            modifyAmount = { data ->
                viewModel.updateBudgetAmount(
                    amount = data,
                )
            },
            save = { budget ->
                viewModel.saveBudgetAmount(budget)
                tracker.trackSaveOptions(budget)
            },
            onDeleteBudget = {
                viewModel.deleteBudget()
                tracker.trackDelete()
            },
            onEditCategory = { category ->
                tracker.trackEditSetup()
                CategoryBudgetBottomSheet().showBottomSheet(
                    fragmentManager = childFragmentManager,
                    model =
                        CategoryBudgetBottomSheetComposeModel(
                            category = category,
                            countryCode = formatOptions.countryCode,
                            selectedCurrency = formatOptions.currencyModel,
                        ),
                    config =
                        BottomSheetConfig(
                            contentDescription =
                                BottomSheetConfig.BottomSheetContentDescription(
                                    contentDescription =
                                        getString(
                                            ResourceIds.categoryBudgetSheetDescription,
                                        ),
                                    closeContentDescription =
                                        getString(
                                            ResourceIds.categoryBudgetSheetCloseDescription,
                                        ),
                                ),
                        ),
                )
            },
            fragment = this,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the feature component exposed by the application and injects this fragment.
        val injector =
            sequenceOf(requireContext().applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
                .filterIsInstance<TorlaDexInjector>()
                .firstOrNull()
        // The lookup finds nothing when the application context is not a ComponentProvider or its
        // component is not a TorlaDexInjector. error then throws IllegalStateException, so the
        // fragment never runs with unset lateinit fields.
        if (injector == null) {
            val simpleName = TorlaDexInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        // After the throwing branch, injector is smart-cast to non-null.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is reported again each time the user comes back to
        // it, not only on first display.
        tracker.trackScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The collectors are launched before the load is requested. flowWithLifecycle only
        // collects once the view lifecycle reaches STARTED, so events sent before then arrive only
        // if the events flow holds them.
        observeEvents()
        viewModel.loadBudgets()
    }

    private fun observeEvents() {
        // Tied to viewLifecycleOwner, so both collectors are cancelled when the view is destroyed
        // and restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // If the prefs, the domain or its metric is null, the tracker gets an empty string.
            globalUserPrefsViewModel
                .observeGlobalUserPrefs()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { globalUserPrefs ->
                    tracker.setPgType(
                        globalUserPrefs?.pgDomain
                            ?.metric ?: "",
                    )
                }
        }
        // The when handles four event types. Both error variants report the error to the tracker
        // before showing a toast with the error icon. The success variants only show a toast.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { uiEvent ->
                    when (uiEvent) {
                        is TorlaDexBudgetViewModel.UiEvent.BudgetSaved -> {
                            showToast(
                                fragment = this@TorlaDexBudgetFragment,
                                messageRes = ResourceIds.budgetSavedMessage,
                                detailRes = ResourceIds.budgetSavedDetail,
                            )
                        }
                        is TorlaDexBudgetViewModel.UiEvent.SavedBudgetError -> {
                            tracker.trackError(uiEvent.error)
                            showToast(
                                fragment = this@TorlaDexBudgetFragment,
                                iconRes = DrawableIds.errorIcon,
                                messageRes = ResourceIds.budgetSaveErrorMessage,
                                detailRes = ResourceIds.budgetSaveErrorDetail,
                            )
                        }

                        is TorlaDexBudgetViewModel.UiEvent.BudgetDeleted -> {
                            showToast(
                                fragment = this@TorlaDexBudgetFragment,
                                messageRes = ResourceIds.budgetDeletedMessage,
                                detailRes = ResourceIds.budgetDeletedDetail,
                            )
                        }

                        is TorlaDexBudgetViewModel.UiEvent.DeletedBudgetError -> {
                            tracker.trackError(uiEvent.error)
                            showToast(
                                fragment = this@TorlaDexBudgetFragment,
                                iconRes = DrawableIds.errorIcon,
                                messageRes = ResourceIds.budgetDeleteErrorMessage,
                                detailRes = ResourceIds.budgetDeleteErrorDetail,
                            )
                        }
                    }
                }
        }
    }
}
