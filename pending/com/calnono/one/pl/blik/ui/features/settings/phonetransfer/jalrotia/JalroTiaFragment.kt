/*
 * Runs a confirmation screen where the user types a code and confirms it. Confirmation goes to
 * JalroTiaViewModel, and the screen reacts to that view model's state and one-off events.
 * Dependencies are injected in onAttach, and onViewCreated then wires the toolbar, the listeners
 * and the observers. The confirm button starts disabled and follows the validity flag that the
 * code input reports. A click sends the number of the account selected in the activity-scoped
 * NorriZaPhoneNumberSelectionViewModel, together with the code, to the view model. Events then
 * open the error handler, show a non-cancelable invalid-code dialog, or show a success toast and
 * reset the internal navigator.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.jalrotia

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import commonui.CommonDrawables
import drawables.DrawableIds
import events.JalroTiaEvent
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources10.LayoutIds
import logging.AppLogger
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import app.util.android.KeyboardUtils
import app.viewmodel2.ViewModelFactory
import jalrotia.JalroTiaViewState
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentJalroTiaBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneSettingsTransferTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.CyveRenSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber.NorriZaPhoneNumberSelectionViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.view.dialog.listenForResult
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager

class JalroTiaFragment : Fragment(LayoutIds.jalroTia) {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var blikFeatures: InternalNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var logger: AppLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentJalroTiaBinding::class.java)

    /**
     * Scoped to this fragment and built by the injected factory, so injection in onAttach must
     * finish before the first access in onViewCreated.
     */
    private val viewModel: JalroTiaViewModel by viewModels { navigator }
    /**
     * Scoped to the activity, so it is the instance other fragments of the same activity use, and
     * its selected account can be read here.
     */
    private val registerViewModel: NorriZaPhoneNumberSelectionViewModel by activityViewModels { navigator }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Blik component is exposed by the application through its component provider.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
        // Failing here means an application context that is not a ComponentProvider, or one whose
        // component is not a BlikComponent, stops the attach at once. Otherwise the lateinit
        // fields would stay unset and fail later on first use.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs in onAttach, so every injected field is set before onViewCreated and onResume read
        // it.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Because this runs in onResume, the screen is tracked again each time the fragment comes
        // back to the foreground, not only once. The parameter key and value contain literal
        // single quotes.
        analytics.trackScreen(
            screenName = BlikPhoneSettingsTransferTag.ConfirmSMS.BLIK_CONFIRM_SMS.screenName,
            params = mapOf(
                "'stepNumber'" to "'3'",
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[BLIK_PHONE_TRANSFER_SETTINGS] Loaded confirmation screen")
        setupToolbar()
        // Stays disabled until handleCodeValidity receives a true validity flag.
        setConfirmEnabled(false)
        bindListeners()
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and added again for a recreated view.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        // The coroutine is cancelled with the view. flowWithLifecycle collects only while the view
        // lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
        // The callback records an alert event and leaves the screen. The only dialog this fragment
        // opens is the invalid-code dialog from showInvalidCodeError.
        listenForResult(onDialog = { onDialogConfirmed() })
    }

    private fun onDialogConfirmed() {
        analytics.trackEvent(
            tag = BlikPhoneSettingsTransferTag.ConfirmSMS.BLIK_CONFIRM_SMS.screenName,
            action = BlikPhoneSettingsTransferTag.ConfirmSMS.Event.ALERT.eventName,
            metadata = mapOf("'content'" to "'label': 'error'"),
        )
        popBackStackIfAdded()
    }

    private fun renderState(state: JalroTiaViewState) {
        // Only isLoading is read from the state, and it drives the shared loading manager for this
        // fragment.
        loadingManager.setLoading(state.isLoading, this)
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        binding.run {
            // Enabled and activated are set together, so any styling keyed to the activated state
            // follows whether the button can be clicked.
            confirmButton.isEnabled = enabled
            confirmButton.isActivated = enabled
        }
    }

    private fun bindListeners() {
        binding.confirmButton.setDefaultThrottledClickListener { onConfirmClick(binding, it) }
        binding.codeInput.setOnCodeChangedListener { handleCodeValidity(binding, it) }
    }

    /**
     * The Pair's first value is not read here; only the flag in second matters. For example, a
     * change reporting false disables the button. A change reporting true enables it, tracks
     * FILL_SMS_CODE, drops focus and hides the keyboard. These steps run on every change that
     * reports true.
     */
    private fun handleCodeValidity(binding: FragmentJalroTiaBinding, state: Pair<String, Boolean>) {
        val isValid = state.second
        setConfirmEnabled(isValid)
        if (isValid) {
            analytics.trackEvent(
                tag = BlikPhoneSettingsTransferTag.ConfirmSMS.BLIK_CONFIRM_SMS.screenName,
                action = BlikPhoneSettingsTransferTag.ConfirmSMS.Event.FILL_SMS_CODE.eventName,
            )
            logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Pass code field")
            binding.codeInput.clearFocus()
            // The window token is taken from the fragment's view and is null if that view is gone.
            KeyboardUtils.hideSoftInput(requireContext(), view?.windowToken)
        }
    }

    /**
     * Clicks arrive through setDefaultThrottledClickListener, so rapid repeated taps are throttled
     * before reaching this method.
     */
    private fun onConfirmClick(binding: FragmentJalroTiaBinding, view: View) {
        handleConfirmClick(binding, view)
    }
    private fun handleConfirmClick(binding: FragmentJalroTiaBinding, view: View) {
        logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Confirm button")
        analytics.trackEvent(
            tag = BlikPhoneSettingsTransferTag.ConfirmSMS.BLIK_CONFIRM_SMS.screenName,
            action = BlikPhoneSettingsTransferTag.ConfirmSMS.Event.CLICK_OK.eventName,
        )
        // When no account is selected, orEmpty turns the missing number into an empty string, and
        // the call still goes to the view model with the entered code.
        viewModel.onConfirmationClick(registerViewModel.selectedAccount?.number.orEmpty(), binding.codeInput.getCode())
    }

    private fun setupToolbar() {
        toolbarManager.run {
            applyClosableMode()
            // If the manager has no toolbar, the colors, title and back handler are all skipped,
            // and back goes through the default handling.
            toolbar?.run {
                applyColors()
                setCloseButtonVisible(false)
                // The back listener is registered with this fragment as owner, so back presses on
                // this screen lead to handleBackClick.
                setOnBackClickListener(this@JalroTiaFragment) { handleBackClick() }
                setTitle(resourceProvider.getString(ResourceIds2.jalroTiaTitle))
            }
        }
    }

    private fun handleBackClick() {
        logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Back button")
        analytics.trackEvent(
            tag = BlikPhoneSettingsTransferTag.ConfirmSMS.BLIK_CONFIRM_SMS.screenName,
            action = BlikPhoneSettingsTransferTag.ConfirmSMS.Event.CLICK_BACK.eventName,
        )
        // Back leaves only this screen; the success path instead resets the navigator to the
        // settings fragment.
        popBackStackIfAdded()
    }

    private fun handleEvent(event: JalroTiaEvent) {
        when (event) {
            is JalroTiaEvent.ShowError -> errorHandler.handleError(this, event.errorType)
            JalroTiaEvent.InvalidCode -> showInvalidCodeError()
            JalroTiaEvent.Success -> showSuccessToast()
        }
    }

    /**
     * The toast is attached to the parent fragment when one exists, otherwise to this fragment.
     * The same success string serves as both the content description and the visible label.
     */
    private fun showSuccessToast() {
        (parentFragment ?: this).let { holder ->
            FlameToastManager.show(
                holder = holder,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                accessibility = ToastAccessibilityBuilder()
                    .setToastContentDescription(resourceProvider.getString(ResourceIds2.successToastMessage).toString())
                    .setCloseIconContentDescription(resourceProvider.getString(ResourceIds2.closeIconDescription).toString())
                    .setFontScaling(true)
                    .build(),
                data = ToastDataBuilder()
                    .setToastIcon(
                        ToastIconBuilder()
                            .setIcon(FlameImage.Drawable(DrawableIds.toastSuccessIcon))
                            .build(),
                    )
                    .setLabel(resourceProvider.getString(ResourceIds2.successToastMessage).toAnnotatedString())
                    .setViewPosition(FlameToastViewPosition.Top)
                    .build(),
                interaction = ToastInteractionBuilder().build(),
            )
            // Runs straight after the toast is requested, with CyveRenSettingsFragment as the
            // target of the reset.
            blikFeatures.reset(CyveRenSettingsFragment::class.java)
        }
    }

    private fun showInvalidCodeError() {
        // Arguments are positional here: tag, action, then a metadata map whose strings include
        // literal quotes.
        analytics.trackEvent(
            BlikPhoneSettingsTransferTag.ConfirmSMS.BLIK_CONFIRM_SMS.screenName,
            BlikPhoneSettingsTransferTag.ConfirmSMS.Event.ALERT.eventName,
            mapOf("'content'" to "'alert_message': 'Nieprawidłowy smsKod'")
        )
        // Neither back nor a tap outside can cancel this dialog, so its action is the only way to
        // close it.
        showGenericDialog(
            iconImageId = CommonDrawables.invalidCodeDialogIcon,
            message = resourceProvider.getString(ResourceIds2.invalidCodeMessage),
            actionText = resourceProvider.getString(ResourceIds2.invalidCodeAction),
            isCancelable = false,
            isCancelableOnTouchOutside = false,
        )
    }
}
