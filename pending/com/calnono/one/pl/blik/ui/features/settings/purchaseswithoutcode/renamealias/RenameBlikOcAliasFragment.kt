/*
 * Lets the user rename an alias. The alias comes from the activity-scoped TooltipViewModel's
 * dependency, each edit and click is passed to RenameBlikOcAliasViewModel, and the input and save
 * button are redrawn from that view model's state. One-off events from the view model choose what
 * happens next: navigation, the discard-changes dialog, the error handler or the success toast.
 * Injection in onAttach must finish before onViewCreated, because the lateinit fields and the
 * view-model factory are read there. Answers from the generic dialog come back through
 * listenForResult and lead to analytics and, for yes, navigation.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias

import accessibility.toAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import app.resources10.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.lifecycle.BackPressHandler
import app.ui.tooltip.TooltipViewModel
import app.viewmodel2.ViewModelFactory
import app.dialogs.GenericDialogHelper
import app.blik.injection.BlikComponent
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import component.ComponentProvider
import analytics2.AnalyticsTracker
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError as handleGlobalError
import com.calnono.one.pl.blik.databinding.FragmentBlikOcAliasRenameBinding
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.ChangeName
import com.calnono.one.pl.blik.domain.tagging.settings.BlikWithoutCodeSettingsTag.ChangeNameSuccess
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import app.blik.alias3.RenameBlikOcAliasViewState
import com.calnono.one.pl.ui.extension.setOnStringChangedListener
import com.calnono.one.pl.ui.view.dialog.listenForResult
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager

class RenameBlikOcAliasFragment : Fragment(LayoutIds.fragment_blik_oc_alias_rename), BackPressHandler {

    /**
     * Always reports the back press as handled, so the host never pops this screen on its own.
     * Whether to leave is decided only by viewModel.onBackClick and the events it emits.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onBackClick()
        return true
    }

    /**
     * These lateinit fields are filled by component.inject in onAttach. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarManager: GenericToolbarManager

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var loadingFragmentManager: LoadingFragmentManager

    lateinit var stringProvider: LocalizedStrings

    lateinit var errorHandler: GlobalErrorHandler

    lateinit var navigator: InternalNavigator

    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var logger: DynatraceLogger

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the Blik component provided by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
        // firstNotNullOfOrNull over this one-element sequence gives null when the application is
        // not a ComponentProvider or its component is not a BlikComponent. error() then throws
        // IllegalStateException, so attaching fails at once instead of leaving the fields unset.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }

        // The null branch above always throws, so from here on component is smart-cast to
        // non-null.
        component.inject(this)
    }

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentBlikOcAliasRenameBinding::class.java)
    private val binding by bindingDelegate

    /**
     * The first view model is scoped to this fragment; the second is shared with the activity,
     * which is how the alias chosen on an earlier screen reaches this one. Both use the injected
     * factory, so neither may be touched before onAttach.
     */
    private val viewModel by viewModels<RenameBlikOcAliasViewModel> { viewModelFactory }
    private val sharedViewModel by activityViewModels<TooltipViewModel> { viewModelFactory }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is tracked again each time the user comes back to
        // it.
        analyticsTracker.trackScreen(ChangeName.CHANGE_NAME.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Loaded change alias screen")

        setupToolbar()
        setupListeners()

        // State is observed through viewLifecycleOwner and events are collected separately, so
        // updates stop when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // With no alias handed over there is nothing to rename. The generic error is shown
        // instead, and its callback returns to the aliases list.
        sharedViewModel.dependency?.let {
            viewModel.setAlias(it)
        } ?: handleError(GlobalErrorType.GENERIC_ERROR)

        // Listens on childFragmentManager, the same manager showExitDialog passes to
        // showGenericDialog. If the two managers differed, the dialog answers would never reach
        // these callbacks.
        listenForResult(
            onYesClicked = { onYesClicked() },
            onNoClicked = { onNoClicked() },
            onExitClicked = { onExitClicked() },
            fragmentManager = childFragmentManager
        )
    }

    /**
     * Hides the close button and sends toolbar back to onToolbarBackClicked, so toolbar back and
     * system back both end in viewModel.onBackClick.
     */
    private fun setupToolbar() = with(toolbarManager) {
        applyClosableMode()

        toolbar?.run {
            applyColors()
            setCloseButtonVisible(false)

            setTitle(stringProvider.getString(ResourceIds2.rename_alias_title))
            toolbarManager.setBackClickListener(this@RenameBlikOcAliasFragment) { onToolbarBackClicked() }
            setInfoIconVisible(false)
        }
    }

    private fun onToolbarBackClicked() {
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Back button")
        viewModel.onBackClick()
    }

    private fun setupListeners() = with(binding) {
        saveButton.setOnClickListener(::onSaveClicked)
        aliasInput.setOnStringChangedListener(::onAliasChanged)
        // Caps the alias field at 70 characters.
        aliasInput.maxLength = 70
        aliasInput.logFocusChange("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] New alias field", onFocusChanged = ::onAliasFocusChanged)
    }

    private fun onAliasChanged(alias: String) {
        viewModel.onNameChanged(alias)
    }

    /**
     * FILL_NAME is tracked only when focus leaves the field. That gives one event per editing pass
     * rather than one per keystroke.
     */
    private fun onAliasFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            analyticsTracker.trackEvent(
                screenNames = ChangeName.CHANGE_NAME.screenName,
                eventName = ChangeName.Event.FILL_NAME.eventName
            )
        }
    }

    private fun onSaveClicked(view: View) {
        logger.logInfo("[BLIK_SHOPPING_WITHOUT_CODE_SETTINGS] Save button")
        viewModel.onSaveClick()
    }

    private fun goBackToAliasDetails() {
        navigator.backToOcAliasDetails()
    }

    private fun goBackToAliasesScreen() {
        navigator.backToPurchasesWithoutCodeSettings()
    }

    private fun handleError(errorType: GlobalErrorType) {
        // The trailing lambda is the error handler's callback, which leaves for the
        // purchases-without-code settings list.
        errorHandler.handleGlobalError(this, errorType) {
            goBackToAliasesScreen()
        }
    }

    private fun handleEvent(event: RenameBlikOcAliasViewModel.Event) {
        when (event) {
            is RenameBlikOcAliasViewModel.Event.GoBackToAliasesList -> goBackToAliasesScreen()
            is RenameBlikOcAliasViewModel.Event.GoBackToAliasDetails -> goBackToAliasDetails()
            is RenameBlikOcAliasViewModel.Event.ShowDiscardChangesDialog -> showExitDialog()
            is RenameBlikOcAliasViewModel.Event.ShowError -> handleError(event.errorType)
            is RenameBlikOcAliasViewModel.Event.ShowNameChangedSnackBar -> showSuccessToast()
        }
    }

    private fun renderState(state: RenameBlikOcAliasViewState) = with(binding) {
        renderAlias(state.nameInputValue)
        renderSaveButton(state.isUpdateButtonActive)
    }

    private fun renderAlias(nameInputValue: String) = with(binding) {
        // Writes only when the text differs. Example: the user types "Home", onAliasChanged passes
        // it on, and if the state comes back as "Home" the strings match and nothing is written.
        // Without this check the cursor would be reset, and the change listener could fire again
        // for the same text.
        if (nameInputValue != aliasInput.text) {
            aliasInput.setText(nameInputValue)
        }
    }

    private fun renderSaveButton(isUpdateButtonActive: Boolean) {
        binding.saveButton.run {
            // Enabled and activated are set together, so the button both blocks clicks and shows
            // its active look from the same flag.
            isEnabled = isUpdateButtonActive
            isActivated = isUpdateButtonActive
        }
    }

    private fun showExitDialog() {
        // The dialog's message text is sent as custom analytics data before the dialog is shown.
        analyticsTracker.trackEventWithData(
            screenNames = ChangeName.CHANGE_NAME.screenName,
            eventName = ChangeName.Event.ALERT.eventName,
            customData = mapOf("alert_message" to stringProvider.getString(ResourceIds2.discard_changes_alert_message).toString())
        )

        val exitDialogHelper = GenericDialogHelper
        exitDialogHelper.showGenericDialog(this, stringProvider, childFragmentManager)
    }

    /**
     * Yes goes to the aliases list, not back to the alias details.
     */
    private fun onYesClicked() {
        analyticsTracker.trackEvent(
            screenNames = ChangeName.CHANGE_NAME.screenName,
            eventName = ChangeName.Event.CLICK_YES.eventName
        )
        goBackToAliasesScreen()
    }

    /**
     * No and exit only track the click; neither navigates, so the user stays on this screen.
     */
    private fun onNoClicked() = analyticsTracker.trackEvent(
        screenNames = ChangeName.CHANGE_NAME.screenName,
        eventName = ChangeName.Event.CLICK_NO.eventName
    )

    private fun onExitClicked() = analyticsTracker.trackEvent(
        screenNames = ChangeName.CHANGE_NAME.screenName,
        eventName = ChangeName.Event.CLICK_EXIT.eventName
    )

    private fun showSuccessToast() {
        analyticsTracker.trackScreen(ChangeNameSuccess.CHANGE_NAME_SUCCESS.screenName)
        // The toast is hosted by the parent fragment when there is one, falling back to this
        // fragment.
        val cx = parentFragment ?: this

        val modifier = Modifier.fillMaxWidth().wrapContentHeight()

        val toastAccessibility = ToastAccessibilityBuilder().run {
            // The same renamed-alias string is used as the toast's content description and, below,
            // as its visible label.
            setToastContentDescription(stringProvider.getString(ResourceIds2.alias_renamed_message).toString())
            setCloseIconContentDescription(stringProvider.getString(ResourceIds2.close_icon_description).toString())
            setFontScaling(true)
            build()
        }

        val toastData = ToastDataBuilder().run {
            setToastIcon(
                ToastIconBuilder().run {
                    setIcon(FlameImage.Resource(DrawableIds.toast_success_icon))
                    build()
                }
            )
            setLabel(stringProvider.getString(ResourceIds2.alias_renamed_message).toAnnotatedString())
            setViewPosition(FlameToastViewPosition.Top)
            build()
        }

        // Built without any settings, so the toast uses the builder's default interaction.
        val toastInteraction = ToastInteractionBuilder().build()

        FlameToastManager.show(
            fragment = cx,
            accessibility = toastAccessibility,
            data = toastData,
            modifier = modifier,
            interaction = toastInteraction
        )
    }

    companion object
}
