/*
 * Screen for choosing a new expiration time for a saved alias from a dropdown and saving it.
 * onAttach injects the lateinit dependencies from the application's BlikComponent. onViewCreated
 * then wires the toolbar and listeners, renders the view model's state, collects its one-off
 * events, and loads the alias named by the activity-scoped TooltipViewModel. User actions (save,
 * dropdown pick, back) go to the view model. Its events come back through handleEvent and lead to
 * navigation, a success toast, error handling or the cancel-changes bottom sheet, whose result
 * also navigates back.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentOcAliasChangeExpirationDateBinding
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import alias.expiration.viewstate.ChangeOcAliasExpirationDateViewState
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.state.OcAliasExpirationTime
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.view.dialog.listenForResult
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.spinner.CustomSpinner
import component.ComponentProvider
import dialogs.CancelChangesBottomSheetDialog
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import kotlinx.coroutines.launch
import app.resources10.LayoutIds
import app.logging3.DynatraceLogger
import app.ui.lifecycle.BackPressHandler
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.tooltip.TooltipViewModel
import app.viewmodel2.ViewModelFactory

/**
 * Implementing BackPressHandler routes the system back press through the same view model path as
 * the toolbar back button.
 */
class ChangeOcAliasExpirationDateFragment :
    Fragment(LayoutIds.fragmentOcAliasChangeExpirationDate), BackPressHandler {

    /**
     * The lateinit fields below are filled by component.inject in onAttach; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarManager: GenericToolbarManager
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var loadingManager: LoadingFragmentManager
    lateinit var resourceManager: LocalizedStrings
    lateinit var errorHandler: GlobalErrorHandler
    lateinit var navigator: InternalNavigator
    lateinit var tracker: AnalyticsTracker
    lateinit var analytics: DynatraceLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentOcAliasChangeExpirationDateBinding::class.java)

    /**
     * The factory lambda is read only on first access to viewModel, which happens after onAttach
     * has injected viewModelFactory.
     */
    private val viewModel by viewModels<ChangeOcAliasExpirationDateViewModel>(factoryProducer = { viewModelFactory })

    /**
     * Activity-scoped, so its dependency value is shared with other screens of the activity; here
     * it is the input passed to loadAlias.
     */
    private val sharedViewModel by activityViewModels<TooltipViewModel>(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Created by the first updateSpinner call and reused afterwards; its isOpened flag mirrors the
     * spinner's open and closed events.
     */
    private var spinnerAdapter: ExpirationTimeSpinnerAdapter? = null

    /**
     * Returning true marks the press as consumed; the view model then decides through events
     * whether to leave or ask about discarding changes.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application exposes the component that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .firstOrNull { it is BlikComponent } as BlikComponent?
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Filling the lateinit fields here, before onViewCreated, is what makes them usable in the
        // view setup.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than once, so the screen is recorded each time it becomes
        // visible again.
        tracker.trackScreen(BlikWithoutCodeSettingsTag.SetValidityDate.SET_VALIDITY_DATE.screenName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logMessage("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Loaded change expiration date screen")
        setupToolbar()
        setupListeners()
        // Observing with viewLifecycleOwner ties rendering to the view's lifetime, so no render
        // reaches a destroyed binding.
        viewModel.viewState.observe(viewLifecycleOwner) { renderState(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // restarts collection when it returns to that state.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                handleEvent(
                    it
                )
            }
        }

        // Without a shared dependency nothing is loaded, and the generic error is shown, whose
        // callback navigates back to the alias details.
        sharedViewModel.dependency?.let {
            viewModel.loadAlias(it)
        } ?: handleError(GlobalErrorType.GENERIC_ERROR)

        // Listens on the same childFragmentManager that showDatePicker passes to
        // CancelChangesBottomSheetDialog, so a result from that sheet returns to the alias
        // details.
        listenForResult(
            onResult = { goBackToAliasDetails() },
            childFragmentManager = childFragmentManager
        )
    }

    private fun renderState(state: ChangeOcAliasExpirationDateViewState) {
        setLoading(loadingManager, state.loading, this)

        // Button state is applied before the selection so both reflect the same state object.
        updateSaveButton(state)
        updateSelection(state)
    }

    private fun updateSelection(state: ChangeOcAliasExpirationDateViewState) {
        val binding = binding
        // Runs first so the spinner has an adapter before setSelection is called below.
        updateSpinner(state)

        val position: Int = binding.spinner.selectedItemPosition
        // Only a differing index is applied; for example, state index 2 with spinner at 0 calls
        // setSelection(2), which makes the Spinner fire onItemSelected, while an equal index does
        // nothing.
        if (state.expiryTimeIndex != position) {
            binding.spinner.setSelection(state.expiryTimeIndex)
        }
    }

    private fun updateSaveButton(state: ChangeOcAliasExpirationDateViewState) = with(binding) {
        // Both flags follow the same value, so the activated styling and clickability stay in
        // step.
        button.isActivated = state.saveButtonEnabled
        button.isEnabled = state.saveButtonEnabled
    }

    private fun updateSpinner(state: ChangeOcAliasExpirationDateViewState) {
        // The dropdown values come from the first state rendered; later states with different
        // lists do not rebuild the adapter.
        if (spinnerAdapter == null) {
            spinnerAdapter = ExpirationTimeSpinnerAdapter(
                requireContext(),
                state.expiryTimeDropdownValues,
                resourceManager
            )

            binding.spinner
                .apply {
                    this.adapter = spinnerAdapter

                    // Forwards the spinner's open and close callbacks to the adapter through its
                    // isOpened flag.
                    spinnerEventsListener = object : CustomSpinner.SpinnerEventsListener {
                        override fun onSpinnerOpened(spinner: Spinner?) {
                            spinnerAdapter?.isOpened = true
                        }

                        override fun onSpinnerClosed(spinner: Spinner?) {
                            spinnerAdapter?.isOpened = false
                        }
                    }
                }
        }
    }

    /**
     * Maps each view model event to one UI action; GoBackToAliasesList leaves for the
     * purchases-without-code settings, not the alias details.
     */
    private fun handleEvent(event: ChangeOcAliasExpirationDateViewModel.Event) {
        when (event) {
            is ChangeOcAliasExpirationDateViewModel.Event.GoBackToAliasesList -> navigateToNextStep()
            is ChangeOcAliasExpirationDateViewModel.Event.GoBackToAliasDetails -> goBackToAliasDetails()
            is ChangeOcAliasExpirationDateViewModel.Event.ShowExpirationDateChangedSnackBar -> showSuccessToast()
            is ChangeOcAliasExpirationDateViewModel.Event.ShowError -> handleError(event.errorType)
            is ChangeOcAliasExpirationDateViewModel.Event.ShowDiscardChangesDialog -> showDatePicker()
        }
    }

    private fun handleError(errorType: GlobalErrorType) {
        // goBackToAliasDetails is handed to the global handler as the follow-up for the error it
        // shows.
        errorHandler.handleError(this, errorType) {
            goBackToAliasDetails()
        }
    }

    private fun navigateToNextStep() {
        navigator.backToPurchasesWithoutCodeSettings()
    }

    private fun goBackToAliasDetails() {
        navigator.backToOcAliasDetails()
    }

    private fun setupListeners() {
        with(binding) {
            button.setOnClickListener {
                analytics.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Save button")
                viewModel.onSaveClick()
            }

            // The chosen value is read from the adapter's selectedTime, not from the position
            // argument; a NONE value skips both tracking and the view model update.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    analytics.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Expiration date dropdown")
                    val selected = spinnerAdapter?.selectedTime
                    if (selected != OcAliasExpirationTime.NONE) {
                        trackValiditySelected(selected)
                        viewModel.onExpiryTimeSelected(selected)
                    }
                }

                // Nothing to do when the selection is cleared; the view model keeps its last
                // choice.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            // The closable mode is applied before the close button is hidden; navigation here goes
            // through the back handler instead.
            applyClosableMode()
            toolbar?.apply {
                applyColors()
                setCloseButtonVisible(visible = false)
                setTitle(resourceManager.getString(ResourceIds2.changeExpirationDateTitle))
                // Logs and tracks CLICK_BACK, then takes the same viewModel.onBackClick path as
                // the system back press.
                toolbarManager.setOnBackClick(this@ChangeOcAliasExpirationDateFragment) {
                    analytics.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Back button")
                    tracker.trackEvent(
                        BlikWithoutCodeSettingsTag.SetValidityDate.SET_VALIDITY_DATE.screenName,
                        BlikWithoutCodeSettingsTag.SetValidityDate.Event.CLICK_BACK.eventName
                    )
                    viewModel.onBackClick()
                }
                setInfoIconVisible(visible = false)
            }
        }
    }

    private fun showDatePicker() {
        // The sheet is hosted in childFragmentManager so the listenForResult registered in
        // onViewCreated receives its result.
        CancelChangesBottomSheetDialog.show(
            fragment = this,
            resourceManager = resourceManager,
            fragmentManager = childFragmentManager
        )
    }

    private fun showSuccessToast() {
        tracker.trackScreen(BlikWithoutCodeSettingsTag.SetValidityDateSuccess.SET_VALIDITY_DATE_SUCCESS.screenName)

        // The toast is attached to the parent fragment when there is one, otherwise to this
        // fragment.
        val di = parentFragment ?: this
        val modifier = Modifier.fillMaxWidth().wrapContentHeight()

        FlameToastManager.show(
            di,
            modifier = modifier,
            accessibility = ToastAccessibilityBuilder().apply {
                // The same message string is used for the accessibility description and the
                // visible label, so screen readers announce what is shown.
                setToastContentDescription(
                    toastContentDescription = resourceManager.getString(ResourceIds2.expirationDateChangedMessage).toString()
                )
                setCloseIconContentDescription(
                    closeIconContentDescription = resourceManager.getString(ResourceIds2.closeButtonDescription).toString()
                )
                setFontScaling(fontScaling = true)
            }.build(),
            data = ToastDataBuilder().apply {
                setToastIcon(
                    toastIcon = ToastIconBuilder().apply {
                        setIcon(FlameImage.Resource(DrawableIds.iconOk))
                    }.build()
                )
                setLabel(
                    label = resourceManager.getString(ResourceIds2.expirationDateChangedMessage).toAnnotatedString()
                )
                setViewPosition(viewPosition = FlameToastViewPosition.Top)
            }.build(),
            interaction = ToastInteractionBuilder().build()
        )
    }

    private fun trackValiditySelected(selected: OcAliasExpirationTime?) {
        // Guards against null and NONE; the localized label of the chosen time is sent as the
        // validity_date parameter.
        if (selected != null && selected != OcAliasExpirationTime.NONE) {
            tracker.trackEvent(
                BlikWithoutCodeSettingsTag.SetValidityDate.SET_VALIDITY_DATE.screenName,
                BlikWithoutCodeSettingsTag.SetValidityDate.Event.CLICK_VALIDITY_DATE.eventName,
                mapOf(
                    "validity_date" to resourceManager.getString(selected.resId).toString()
                )
            )
        }
    }
}
