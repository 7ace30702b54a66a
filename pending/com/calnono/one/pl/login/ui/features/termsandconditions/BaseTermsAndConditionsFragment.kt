/*
 * Shows a terms-and-conditions screen in the login flow. On view creation it sets the toolbar,
 * wires the button and scroll listeners, and starts collecting the view model's state and event
 * flows. It then records a screen view and asks the view model to load the terms. A loaded state
 * fills the texts and enables accept only once the content is fully visible, while an error state
 * opens an info dialog whose action asks the view model to remove the terms. View model events
 * either return to the login fragment or call the two abstract hooks that subclasses supply.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.pl.domain.tracker.TrackerTagPoland
import com.calnono.one.pl.login.ui.databinding.FragmentTermsAndConditionsBinding
import com.calnono.one.pl.login.ui.features.termsandconditions.TermsAndConditionsViewModel.Event
import com.calnono.one.pl.login.ui.features.termsandconditions.TermsAndConditionsViewModel.ViewState
import com.calnono.one.pl.login.ui.views.GenericInfoDialog
import com.calnono.one.pl.login.ui.views.GenericInfoDialogAction
import com.calnono.one.pl.login.ui.views.GenericInfoDialogListener
import com.calnono.one.pl.ui.extension.setTextAccessibilityHeading
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import layouts.LoginLayouts
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Subclasses must implement onTermsRejected and renderContent, and the lateinit fields used in
 * onViewCreated (tracker, viewModel, toolbarManager) must be assigned before it runs, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
abstract class BaseTermsAndConditionsFragment : Fragment(LoginLayouts.fragmentTermsAndConditions), BackPressHandler, GenericInfoDialogListener {

    lateinit var navigator: ActivityNavigator
    lateinit var sessionManager: CurrencyFormatOptions
    lateinit var accessibilityTracker: DynatraceLogger
    lateinit var navigationHelper: NavigationCommands
    lateinit var dialogController: LoginFragmentNavigator
    lateinit var textFormatter: LocalizedStrings
    lateinit var toolbarManager: GenericToolbarManager
    lateinit var tracker: AnalyticsTracker
    open lateinit var viewModel: TermsAndConditionsViewModel
    lateinit var termsRouter: ViewModelFactory

    private var _binding: FragmentTermsAndConditionsBinding? = null
    /**
     * Every use goes through a safe call, so reaching the binding while _binding is null silently
     * does nothing instead of throwing.
     */
    private val binding get() = _binding
    private var currentDialog: CustomGenericDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is attached to the container by the
        // fragment machinery.
        _binding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The collectors are launched before loadTermsAndConditions is called, but flowWithLifecycle
     * only lets them collect once the lifecycle reaches STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindListeners()
        observeViewModel()
        tracker.trackScreen(TrackerTagPoland.LoginTermsAndConditionsAnalytics.SetUp.screenName)
        viewModel.loadTermsAndConditions()
    }

    private fun dismissScreen() {
        dialogController.loadFragmentLogin(this)
    }

    private fun observeViewModel() {
        // Each flow gets its own coroutine, so collecting one never waits on the other;
        // flowWithLifecycle cancels collection below STARTED and restarts it on return.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .onEach(::onViewState)
                .collect()
        }
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .onEach(::onViewEvent)
                .collect()
        }
    }

    private fun setupToolbar() {
        toolbarManager.applyNoActionMode()
    }

    private fun bindListeners() {
        binding?.apply {
            secondaryButton.setOnClickListener {
                onCancelClicked(it)
            }
            primaryButton.setOnClickListener {
                onAcceptClicked(it)
            }
            // Bottom check, for example: child bottom 2000, view height 800, scrollY 1200 gives
            // 2000 <= 2000, so accept is enabled. This listener never disables it again, and every
            // scroll change attempts the once-only scroll tracking.
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (scrollView.getChildAt(0).bottom <= (scrollView.height + scrollView.scrollY)) {
                    updateAcceptButton(true)
                }
                trackScrollDown()
            })
        }

    }

    private fun onCancelClicked(view: View) {
        accessibilityTracker.logWithViewId(
            view,
            "[zaufanie]Anuluj na ekranie zawierającym regulamin/Cancel OK on terms&conditions"
        )
        tracker.trackEvent(
            TrackerTagPoland.LoginTermsAndConditionsAnalytics.SetUp.screenName,
            "click_cancel"
        )
        viewModel.cancelTermsAndConditions()
    }

    private fun onAcceptClicked(view: View) {
        accessibilityTracker.logWithViewId(
            view,
            "[zaufanie]OK na ekranie zawierającym regulamin/Button OK on terms&conditions"
        )
        tracker.trackEvent(
            TrackerTagPoland.LoginTermsAndConditionsAnalytics.SetUp.screenName,
            "click_accept"
        )
        viewModel.acceptTermsAndConditions()
    }

    private fun applyTextStyle() {
        binding?.termsText?.setTextAccessibilityHeading()
    }

    private fun trackScrollDown() {
        // Guarded by scrollTracked, so "scroll_down" is sent at most once per fragment instance,
        // whether it comes from real scrolling or from content that fits without scrolling.
        if (!scrollTracked) {
            tracker.trackEvent(
                TrackerTagPoland.LoginTermsAndConditionsAnalytics.SetUp.screenName,
                "scroll_down"
            )
            scrollTracked = true
        }
    }

    private var scrollTracked = false


    private fun onViewEvent(event: Event) {
        // Removal and cancellation both return to the login fragment through the same navigator
        // call used for back presses.
        when (event) {
            is Event.RemoveEvent -> {
                dismissScreen()
            }
            Event.CancelEvent -> {
                dismissScreen()
            }
            is Event.AcceptEvent -> {
                renderContent()
                onTermsRejected()
            }
        }
    }

    abstract fun onTermsRejected()

    abstract fun renderContent()

    private fun onViewState(state: ViewState) {
        // InitialState renders nothing, so the screen keeps its layout defaults until a success or
        // error state arrives.
        when (state) {
            is ViewState.ErrorState -> showGenericDialog()
            is ViewState.SuccessState -> binding?.apply {
                termsText.text = textFormatter.localizeText(state.termsAndConditions.text)
                linkText.text = textFormatter.localizeText(state.termsAndConditions.linkText)

                // When the content fits without scrolling, accept is enabled right after layout
                scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // Runs after the first layout that follows setting the text, so the measured
                    // content height is known. canScrollVertically(1) is true when there is more
                    // content below the viewport.
                    override fun onGlobalLayout() {
                        if (scrollView.canScrollVertically(1)) {
                            updateAcceptButton(false)
                        } else {
                            updateAcceptButton(true)
                            trackScrollDown()
                        }
                        // The listener removes itself after one pass, so later layouts cannot
                        // disable a button that scrolling has already enabled.
                        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
                applyTextStyle()
            }
            is ViewState.InitialState -> {}
        }
    }

    /**
     * isEnabled controls whether clicks are accepted, and isActivated drives the activated-state
     * drawables; both are always set to the same value.
     */
    private fun updateAcceptButton(isEnable: Boolean) {
        binding?.apply {
            primaryButton.isEnabled = isEnable
            primaryButton.isActivated = isEnable
        }
    }

    /**
     * By default the dialog carries the remove action, so its callback reaches onAction below; it
     * is shown on the child fragment manager under a fixed tag.
     */
    private fun showGenericDialog(
        infoDialogParams: GenericInfoDialog.InfoDialogParams = GenericInfoDialog.InfoDialogParams(
            displayInfoDialogAction = BasedTermsAndConditionFragmentInfoDialogActions.RemoveTermsAndConditionsInfoDialog
        )
    ) {
        currentDialog?.dismiss()
        GenericInfoDialog.newInstance(infoDialogParams).apply {
            show(childFragmentManager, "errorDialogTag")
        }
    }

    /**
     * Only the remove action triggers view model work; every other action is ignored.
     */
    override fun onAction(action: GenericInfoDialogAction) {
        when (action) {
            BasedTermsAndConditionFragmentInfoDialogActions.RemoveTermsAndConditionsInfoDialog -> viewModel.removeTermsAndConditions()
            else -> {}
        }
    }

    /**
     * Always consumes the back press and navigates to the login fragment, the same route
     * dismissScreen takes.
     */
    override fun handlesBackPress() = true.also { dialogController.loadFragmentLogin(this) }

    /**
     * The sealed hierarchy lets onAction match this fragment's own dialog actions against the
     * generic GenericInfoDialogAction type.
     */
    sealed class BasedTermsAndConditionFragmentInfoDialogActions : GenericInfoDialogAction {
        data object RemoveTermsAndConditionsInfoDialog : BasedTermsAndConditionFragmentInfoDialogActions()
    }
}
