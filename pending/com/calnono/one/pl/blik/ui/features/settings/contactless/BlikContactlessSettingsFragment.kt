/*
 * Runs the BLIK contactless settings screen. It injects its dependencies from the application
 * component in onAttach and asks the view model to initialise on every resume. Two lifecycle-bound
 * streams connect it to the view model: state drives the loader, the switch and the title, and
 * one-off events lead to error handling, OAP authorisation, unregistration or a toast. User
 * actions are logged and then forwarded: switch toggles, the deactivate button with its
 * confirmation dialog, and toolbar back and close. When the OAP flow closes, the fragment asks the
 * view model again to turn the feature on.
 */
package com.calnono.one.pl.blik.ui.features.settings.contactless

import accessibility.toAnnotatedString
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.blik.databinding.FragmentBlikContactlessSettingsBinding
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.pl.ui.view.dialog.listenForResult
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources10.LayoutIds
import app.logging3.DynatraceLogger
import resources.ResourceIds
import resources.StringProvider
import app.viewmodel2.ViewModelFactory
import app.common.view.popBackStackIfAdded
import app.common.view.setCheckedSilently
import app.common.view.setDefaultThrottledClickListener

/**
 * Fragment whose injected fields are set only in onAttach, so nothing below may touch them earlier
 * in the lifecycle.
 */
class BlikContactlessSettingsFragment : OapFragment(LayoutIds.fragment_blik_contactless_settings) {
    /**
     * Read lazily by the viewModels factory producer, so it is already injected when viewModel is
     * first used in onViewCreated or onResume.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var blikRouter: InternalNavigator

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analytics: DynatraceLogger

    /**
     * View binding tied to this fragment's view; binding is used only from onViewCreated onwards,
     * inside callbacks registered there or later.
     */
    private val binding: FragmentBlikContactlessSettingsBinding by FragmentViewBindingDelegate(
        this,
        FragmentBlikContactlessSettingsBinding::class.java,
    )

    /**
     * Created on first access through viewModelFactory and scoped to this fragment, so it keeps
     * its state across view recreation.
     */
    private val viewModel: BlikContactlessSettingsViewModel by viewModels(factoryProducer = { viewModelFactory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the BLIK component from the application's component provider
        val component =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
                ?: run {
                    // Reached when the application context is not a ComponentProvider or its
                    // component is not a BlikComponent; the fragment cannot work without
                    // injection, so it fails at once.
                    val simpleName = BlikComponent::class.java.simpleName
                    throw IllegalStateException(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        // Fills every @Inject field; this must run before onViewCreated, which reads analytics,
        // toolbarManager and viewModel.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, so the state is requested again after
        // returning from the dialog, the OAP flow or another screen.
        viewModel.onInit()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logMessage(TAG_SCREEN + LOG_VIEW_LOADED)

        setupToolbar()

        // Both collectors are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not touch a stale binding.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // Listeners are attached after the collectors start; renderState later passes the switch
        // its own listener through setCheckedSilently.
        setupListeners()

        // Registered on childFragmentManager, the same manager showDeactivateDialog uses, so this
        // dialog's results reach these callbacks. Only confirm starts unregistration; cancel just
        // logs.
        listenForResult(
            onConfirm = {
                analytics.logInfo(TAG_SCREEN + LOG_CONFIRM_DEACTIVATION)
                viewModel.unregisterBlikContactless()
            },
            onCancel = {
                analytics.logInfo(TAG_SCREEN + LOG_CANCEL_DEACTIVATION)
            },
            fragmentManager = childFragmentManager,
        )
    }

    // Turns BLIK contactless back on once the OAP flow is closed
    override fun onOapClosed() {
        viewModel.toggleBlikContactless(true, true)
    }

    private fun renderState(state: BlikContactlessSettingsViewState) {
        // The loader follows state.loading on every emission, so an emission with loading false
        // hides it.
        loadingManager.setLoading(state.loading, this)

        binding.contactlessSwitch.isEnabled = state.toggleEnabled
        // The listener passed here forwards isChecked straight to the view model, without logging
        // and without the isPressed check used in setupListeners.
        binding.contactlessSwitch.setCheckedSilently(state.toggleChecked) { _, isChecked ->
            viewModel.toggleBlikContactless(isChecked)
        }
        // The title depends on toggleEnabled, not on toggleChecked. For example, toggleEnabled
        // false with toggleChecked true still shows the disabled title.
        binding.titleText
            .text = stringProvider.getString(
            resourceId =
                if (state.toggleEnabled) {
                    ResourceIds.blik_contactless_title_enabled
                } else {
                    ResourceIds.blik_contactless_title_disabled
                },
        )
    }

    private fun setupListeners() {
        with(binding) {
            // Logs every change, including changes made in code, but forwards a change only while
            // the switch is pressed, so only a user's touch reaches the view model.
            contactlessSwitch.setOnCheckedChangeListener { bind, isChecked ->
                analytics.logInfo(TAG_SCREEN + LOG_BLIK_CONTACTLESS_SWITCH)

                if (bind.isPressed) {
                    viewModel.toggleBlikContactless(isChecked)
                }
            }
            // Throttled to avoid repeat taps. It only opens the confirmation dialog;
            // unregistration waits for onConfirm in listenForResult.
            actionButton.setDefaultThrottledClickListener {
                analytics.logInfo(TAG_SCREEN + LOG_BLIK_CONTACTLESS_DEACTIVATE)

                showDeactivateDialog()
            }
        }
    }

    private fun setupToolbar() {
        // Sets closable mode before the title and handlers are applied to the toolbar.
        toolbarManager.applyClosableMode()
        // With a null toolbar the whole block is skipped, so neither the title nor the back and
        // close handlers are set.
        toolbarManager.toolbar?.apply {
            title = stringProvider.getString(ResourceIds.blik_contactless_settings_toolbar_title)
            toolbarManager.setOnBackClick(owner = this@BlikContactlessSettingsFragment) {
                analytics.logInfo(TAG_SCREEN + LOG_BACK_BUTTON)

                // Pops this fragment only while it is still added, so a back press after detaching
                // does nothing.
                popBackStackIfAdded()
            }
            toolbarManager.setOnCloseClick(owner = this@BlikContactlessSettingsFragment) {
                analytics.logInfo(TAG_SCREEN + LOG_CLOSE_BUTTON)
                // Close leaves the module entirely for the global position, unlike back, which
                // only pops this screen.
                navigateToGlobalPosition()
            }
        }
    }

    /**
     * Not cancelable, so the user must press confirm or cancel, and each choice is logged by the
     * listenForResult callbacks.
     */
    private fun showDeactivateDialog() = showGenericDialog(
        title = stringProvider.getString(ResourceIds.blik_contactless_deactivate_dialog_title),
        body = stringProvider.getString(ResourceIds.blik_contactless_deactivate_dialog_message),
        confirmText = stringProvider.getString(ResourceIds.blik_contactless_deactivate_dialog_confirm),
        cancelText = stringProvider.getString(ResourceIds.blik_contactless_deactivate_dialog_cancel),
        isCancelable = false,
        fragmentManager = childFragmentManager,
    )

    private fun handleEvent(event: BlikContactlessSettingsEvent) {
        // NavigateToSca copies authorizationId and scope into a PolandPelmeVoModel. When that OAP
        // flow closes, onOapClosed runs.
        when (event) {
            is BlikContactlessSettingsEvent.GlobalError -> errorHandler.handleError(
                this,
                event.errorType,
            )
            is BlikContactlessSettingsEvent.NavigateToSca -> navigator.goTo(
                action = OapNavigation.OAP_AUTHORIZE_OPERATION,
                input =
                    PolandPelmeVoModel(
                        authId = event.pelmeVoModel.authorizationId,
                        oapScope = event.pelmeVoModel.scope,
                    ),
            )
            // Unregistered is emitted after the confirmed unregisterBlikContactless call leads to
            // success; the next screen is opened by the BLIK internal navigator.
            BlikContactlessSettingsEvent.Unregistered -> navigateToNextStep()
            // Activation events only show a toast; the switch itself is updated through the state
            // stream.
            BlikContactlessSettingsEvent.ActivationDisabled -> showSwitchedOffToast()
            BlikContactlessSettingsEvent.ActivationEnabled -> showSwitchedOnToast()
            BlikContactlessSettingsEvent.ShowError -> showErrorToast()
        }
    }

    private fun navigateToNextStep() {
        // Delegates the unregistration flow to the BLIK module's own navigator, not the shared
        // navigator.
        blikRouter.openUnregistration()
    }

    private fun navigateToGlobalPosition() {
        // Closes the current module and lands on the global position screen.
        navigator.closeModule(CoreNavigation.GLOBAL_POSITION)
    }

    /**
     * Uses the same error string for the accessibility description and the visible label, so
     * screen readers announce what is shown.
     */
    private fun showErrorToast() {
        FlameToastManager.show(
            owner = this,
            accessibility =
                ToastAccessibilityBuilder().apply {
                    setToastContentDescription(stringProvider.getString(ResourceIds.blik_contactless_error_toast).toString())
                    setCloseIconContentDescription(stringProvider.getString(ResourceIds.accessibility_close_button_content_description).toString())
                    setFontScaling(true)
                }.build(),
            data =
                ToastDataBuilder().apply {
                    setToastIcon(
                        ToastIconBuilder()
                            .apply {
                                // The error icon tells this toast apart from the two confirmation
                                // toasts, which share ic_toast_confirmation.
                                setIcon(FlameImage.ImageResource(drawableId = DrawableIds.ic_toast_error))
                            }.build(),
                    )
                    setLabel(stringProvider.getString(ResourceIds.blik_contactless_error_toast).toAnnotatedString())
                    // Shown at the top, full width and wrapping its height, with default
                    // interaction settings, as in the other two toasts.
                    setViewPosition(FlameToastViewPosition.Top)
                }.build(),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            interaction = ToastInteractionBuilder().build(),
        )
    }

    private fun showSwitchedOffToast() {
        // Logged before the toast is built, so the log entry appears even if showing the toast
        // fails.
        analytics.logMessage(TAG_SCREEN + LOG_SWITCH_OFF_TOAST)
        FlameToastManager.show(
            owner = this,
            accessibility =
                ToastAccessibilityBuilder().apply {
                    setToastContentDescription(stringProvider.getString(ResourceIds.blik_contactless_switched_off_toast).toString())
                    setCloseIconContentDescription(stringProvider.getString(ResourceIds.accessibility_close_button_content_description).toString())
                    setFontScaling(true)
                }.build(),
            data =
                ToastDataBuilder().apply {
                    setToastIcon(
                        ToastIconBuilder()
                            .apply {
                                setIcon(FlameImage.ImageResource(drawableId = DrawableIds.ic_toast_confirmation))
                            }.build(),
                    )
                    setLabel(stringProvider.getString(ResourceIds.blik_contactless_switched_off_toast).toAnnotatedString())
                    setViewPosition(FlameToastViewPosition.Top)
                }.build(),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            interaction = ToastInteractionBuilder().build(),
        )
    }

    private fun showSwitchedOnToast() {
        // Mirrors showSwitchedOffToast; only the string and the log message differ.
        analytics.logMessage(TAG_SCREEN + LOG_SWITCH_ON_TOAST)
        FlameToastManager.show(
            owner = this,
            accessibility =
                ToastAccessibilityBuilder().apply {
                    setToastContentDescription(stringProvider.getString(ResourceIds.blik_contactless_switched_on_toast).toString())
                    setCloseIconContentDescription(stringProvider.getString(ResourceIds.accessibility_close_button_content_description).toString())
                    setFontScaling(true)
                }.build(),
            data =
                ToastDataBuilder().apply {
                    setToastIcon(
                        ToastIconBuilder()
                            .apply {
                                setIcon(FlameImage.ImageResource(drawableId = DrawableIds.ic_toast_confirmation))
                            }.build(),
                    )
                    setLabel(stringProvider.getString(ResourceIds.blik_contactless_switched_on_toast).toAnnotatedString())
                    setViewPosition(FlameToastViewPosition.Top)
                }.build(),
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            interaction = ToastInteractionBuilder().build(),
        )
    }

    companion object {
        /**
         * Prefixed to every log message, so "Back button" is logged as
         * "[BLIK_CONTACTLESS_SETTINGS] Back button".
         */
        private const val TAG_SCREEN = "[BLIK_CONTACTLESS_SETTINGS] "

        private const val LOG_VIEW_LOADED = "Loaded BLIK contactless settings screen"
        private const val LOG_BLIK_CONTACTLESS_SWITCH = "BLIK contactless switch"
        private const val LOG_BLIK_CONTACTLESS_DEACTIVATE = "Deactivate button"
        private const val LOG_CLOSE_BUTTON = "Close button"
        private const val LOG_BACK_BUTTON = "Back button"
        private const val LOG_CONFIRM_DEACTIVATION = "Confirm deactivation button"
        private const val LOG_CANCEL_DEACTIVATION = "Cancel deactivation button"
        private const val LOG_SWITCH_OFF_TOAST = "Loaded BLIK contactless switched off toast"
        private const val LOG_SWITCH_ON_TOAST = "Loaded BLIK contactless switched on toast"
    }
}
