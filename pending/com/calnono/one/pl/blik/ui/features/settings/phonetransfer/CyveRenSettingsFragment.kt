/*
 * Drives a settings screen for a phone-number transfer feature. In onAttach the fragment injects
 * its dependencies from the application component. In onViewCreated it observes the view model's
 * state to swap the visible layouts and button actions, and collects its events to show loading, a
 * toast, a confirmation dialog, navigation or errors. Button clicks log a message, often send an
 * analytics event, and then call back into the view model, so control goes from UI to view model
 * to state or event and back to the UI. The loading overlay is shared by states and events: every
 * rendered state except Finished hides it.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentCyveRenSettingsBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneSettingsTransferTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.activity.result.DrawableIds
import event.BlikPhoneTransferSettingsEvent
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import app.common.view.setVisible
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.resources10.LayoutIds
import app.resources5.LocalizedStrings
import localization.StringIds
import app.logging3.DynatraceLogger
import state.BlikPhoneTransferSettingsViewState
import app.viewmodel2.ViewModelFactory

/**
 * The layout id passed to the Fragment constructor is inflated by the platform, and the binding
 * delegate below works on that inflated view.
 */
internal class CyveRenSettingsFragment :
    Fragment(LayoutIds.fragment_blik_phone_transfer_settings) {

    /**
     * All injected fields are lateinit and are filled by component.inject in onAttach; reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var navigator: InternalNavigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * The factory lambda only runs on first access of viewModel, which happens in onViewCreated
     * after injection, so viewModelFactory is set by then.
     */
    private val viewModel by viewModels<CyveRenSettingsViewModel> { viewModelFactory }

    private val binding by FragmentViewBindingDelegate(this, FragmentCyveRenSettingsBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context provides the component that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails at once instead of
                // leaving the injected fields unset.
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage(LOG_SCREEN_NAME)

        setupToolbar()

        // Both subscriptions are tied to viewLifecycleOwner, so they end with the view; LiveData
        // hands its latest state to a new observer, so a recreated view re-renders immediately.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // This runs after both observers are attached, so the state and events it triggers reach
        // the handlers registered above.
        viewModel.onScreenResumed()
    }

    private fun handleEvent(event: BlikPhoneTransferSettingsEvent) {
        when (event) {
            // ShowLoading and Dismiss pair up to show and hide the overlay that loadingManager
            // keeps for this fragment.
            BlikPhoneTransferSettingsEvent.ShowLoading -> loadingManager.showLoading(this)
            BlikPhoneTransferSettingsEvent.ShowSuccess -> {
                analyticsTracker.trackScreen(
                    BlikPhoneSettingsTransferTag.DeregisterSuccess.BLIK_DEREGISTERSUCCESS.screenName
                )
                showDeletedToast()
            }

            BlikPhoneTransferSettingsEvent.Dismiss -> loadingManager.hideLoading(this)
            BlikPhoneTransferSettingsEvent.NavigateHome -> navigator.openRegisterPhoneNumber(true)
            is BlikPhoneTransferSettingsEvent.NavigateToNumberRemovalConfirmation -> {
                // Opening the dialog also registers the result listener, so the user's answer
                // comes back through onConfirmationResult.
                showRemoveConfirmationDialog(event.accountNumber)
            }

            is BlikPhoneTransferSettingsEvent.ShowError -> {
                // Unlike showErrorState, no retry callback is passed and the layouts are left as
                // they are.
                errorHandler.handleError(fragment = this, error = event.error)
            }
        }
    }

    /**
     * The toolbar may be null, in which case only applyClosableMode runs; the back listener is
     * registered against this fragment.
     */
    private fun setupToolbar() = with(toolbarManager) {
        applyClosableMode()
        toolbar?.apply {
            applyColors()
            setCloseButtonVisible(false)
            setTitle(stringProvider.getString(StringIds.blik_checkadd_chceckad))
            setCloseButtonVisible(false)
            setBackClickListener(this@CyveRenSettingsFragment) {
                onBackClick()
            }
        }
    }

    /**
     * Each branch sets up the same views itself: Idle and Cancelled show the options row and hide
     * details, RegisteredAccount does the reverse, Failure hides both, and Finished only shows
     * loading and leaves the layouts as they were.
     */
    private fun renderState(state: BlikPhoneTransferSettingsViewState) {
        when (state) {
            BlikPhoneTransferSettingsViewState.Idle -> showUpdateNumberState()
            BlikPhoneTransferSettingsViewState.Cancelled -> showRegisterState()
            is BlikPhoneTransferSettingsViewState.RegisteredAccount -> showRegisteredState(state.accountNumber)
            BlikPhoneTransferSettingsViewState.Finished -> loadingManager.showLoading(this)
            is BlikPhoneTransferSettingsViewState.Failure -> showErrorState(state)
        }
    }

    private fun showErrorState(state: BlikPhoneTransferSettingsViewState.Failure) {
        loadingManager.hideLoading(this)
        // The retry callback pops this screen off the back stack instead of reloading; both
        // layouts are then hidden so no action buttons stay usable behind the error.
        errorHandler.handleError(fragment = this, error = state.type) {
            onErrorRetry()
        }
        with(binding) {
            optionsLayout.setGone()
            detailsLayout.setGone()
        }
    }

    private fun showUpdateNumberState() {
        loadingManager.hideLoading(this)
        with(binding) {
            // Shares the single action button with the register state; only the title, the label
            // and the click handler differ.
            titleText.text = stringProvider.getString(StringIds.blik_register_fillstep1)
            setupActionButton(
                labelRes = StringIds.blik_register_fillstep10,
                onClickListener = ::onUpdatePhoneNumberClick
            )
            detailsLayout.setGone()
        }
    }

    private fun showRegisteredState(accountNumber: String) {
        // Tracking runs on every render of this state, so a state re-delivered to a new view is
        // tracked again.
        analyticsTracker.trackScreen(
            screenName = BlikPhoneSettingsTransferTag.Thankyou.BLIK_THANKYOU.screenName,
            params = mapOf("'stepNumber'" to "'4'")
        )
        loadingManager.hideLoading(this)
        with(binding) {
            titleText.text = stringProvider.getString(StringIds.blik_register_title)
            optionsLayout.setGone()
            detailsLayout.setVisible()
            // The lambda captures accountNumber, so the delete action uses the number from the
            // state being rendered.
            saveButton.setOnClickListener { onDeleteNumberClick(accountNumber) }
            firstButton.setOnClickListener(::onChangeAccountClick)
        }
    }

    private fun showRegisterState() {
        analyticsTracker.trackScreen(
            screenName = BlikPhoneSettingsTransferTag.Home.BLIK_SETTINGS_HOME.screenName,
            params = mapOf("'stepNumber'" to "'1'")
        )
        loadingManager.hideLoading(this)
        with(binding) {
            titleText.text = stringProvider.getString(StringIds.blik_register_title)
            setupActionButton(
                labelRes = StringIds.blik_check_fillstep1_action,
                onClickListener = ::onAddPhoneNumberClick
            )
            detailsLayout.setGone()
        }
    }

    /**
     * An extension on the binding so it can be called inside with(binding). It shows the options
     * row, relabels and activates secondButton, and replaces its previous click listener, so
     * switching between Idle and Cancelled rebinds the same button.
     */
    private fun FragmentCyveRenSettingsBinding.setupActionButton(
        @StringRes labelRes: Int,
        onClickListener: (View) -> Unit
    ) {
        optionsLayout.setVisible()
        secondButton.text = stringProvider.getString(labelRes)
        secondButton.isActivated = true
        secondButton.setOnClickListener { view -> onClickListener(view) }
    }

    private fun showRemoveConfirmationDialog(accountNumber: String) {
        // Registering with this fragment as lifecycle owner delivers the result only while it is
        // at least STARTED. Registering again for the same key replaces the earlier listener, so
        // repeated dialogs do not stack callbacks.
        parentFragmentManager.setFragmentResultListener(REQ_KEY_REMOVE_CONFIRMATION, this) { _, results ->
            onConfirmationResult(results)
        }
        // The texts are passed as plain Strings; the statement fills the VALUE placeholder with
        // the account number. The dialog is shown on parentFragmentManager, the same manager the
        // listener uses, so a result set there reaches this fragment.
        RemoveNumberConfirmationDialog().apply {
            arguments = bundleOf(
                "EXTRA_STATEMENT" to stringProvider
                    .formatString(
                        resourceId = StringIds.blik_transfer_phoneaccount,
                        StringReplacement.of(StringReplacement.Placeholder.VALUE)
                            .withText(accountNumber)
                    )
                    .toString(),
                "EXTRA_SUBTITLE" to stringProvider
                    .getString(StringIds.blik_transfer_titleerase)
                    .toString()
            )
        }.show(parentFragmentManager, null)
    }

    /**
     * Reached from the ShowSuccess event. It shows a toast at the top, reusing the
     * blik_erasefinish text as both label and content description, then calls onStatusRetryClicked
     * on the view model.
     */
    private fun showDeletedToast() {
        logger.logMessage(LOG_DELETED_TOAST)
        // Anchors the toast to the parent fragment when there is one, falling back to this
        // fragment.
        val fragment = parentFragment ?: this
        FlameToastManager.show(
            fragment = fragment,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            accessibility = ToastAccessibilityBuilder().apply {
                setToastContentDescription(
                    stringProvider.getString(StringIds.blik_erasefinish).toString()
                )
                setCloseIconContentDescription(
                    stringProvider.getString(StringIds.close_description).toString()
                )
                setFontScaling(true)
            }.build(),
            data = ToastDataBuilder().apply {
                setToastIcon(
                    ToastIconBuilder().apply {
                        setIcon(FlameImage.Resource(DrawableIds.ic_check_mark_24))
                    }.build()
                )
                setLabel(stringProvider.getString(StringIds.blik_erasefinish).toAnnotatedString())
                setViewPosition(FlameToastViewPosition.Top)
            }.build(),
            interaction = ToastInteractionBuilder().build()
        )
        viewModel.onStatusRetryClicked()
    }

    private fun onConfirmationResult(bundleResult: Bundle) {
        // getBoolean returns false when the key is missing, so a result without it is handled as a
        // cancel.
        if (bundleResult.getBoolean("EXTRA_BUTTON_ACTION_RESULT")) {
            logger.logInfo(LOG_DELETE_BUTTON)
            analyticsTracker.trackEvent(
                BlikPhoneSettingsTransferTag.Deregister.BLIK_DEREGISTER.screenName,
                BlikPhoneSettingsTransferTag.Deregister.Event.CLICK_DEREGISTER_NUMBER.eventName
            )
            // Only the confirm branch reaches the view model; the cancel branch just logs and
            // tracks.
            viewModel.onRemoveNumberConfirmationClicked()
        } else {
            logger.logInfo(LOG_CANCEL_BUTTON)
            analyticsTracker.trackEvent(
                BlikPhoneSettingsTransferTag.Deregister.BLIK_DEREGISTER.screenName,
                BlikPhoneSettingsTransferTag.Deregister.Event.CLICK_CANCEL.eventName
            )
        }
    }

    /**
     * Retrying after an error leaves the screen, like back but without the log entry.
     */
    private fun onErrorRetry() = popBackStackIfAdded()

    private fun onBackClick() {
        logger.logInfo(LOG_BACK_BUTTON)
        popBackStackIfAdded()
    }

    /**
     * The unused View parameter lets this method stand as the (View) -> Unit click handler in
     * setupActionButton; the same holds for the other click methods below.
     */
    private fun onUpdatePhoneNumberClick(@Suppress("UNUSED_PARAMETER") view: View) {
        logger.logInfo(LOG_UPDATE_BUTTON)
        viewModel.onCloseClicked()
    }

    private fun onAddPhoneNumberClick(@Suppress("UNUSED_PARAMETER") view: View) {
        logger.logInfo(LOG_ADD_NUMBER_BUTTON)
        analyticsTracker.trackEvent(
            BlikPhoneSettingsTransferTag.Home.BLIK_SETTINGS_HOME.screenName,
            BlikPhoneSettingsTransferTag.Home.Event.CLICK_REGISTER_NUMBER.eventName
        )
        viewModel.onAddNumberClicked()
    }

    private fun onChangeAccountClick(@Suppress("UNUSED_PARAMETER") view: View) {
        logger.logInfo(LOG_CHANGE_ACCOUNT_BUTTON)
        analyticsTracker.trackEvent(
            BlikPhoneSettingsTransferTag.Thankyou.BLIK_THANKYOU.screenName,
            BlikPhoneSettingsTransferTag.Thankyou.Event.CLICK_CHANGE_ACCOUNT.eventName
        )
        viewModel.onRetryClicked()
    }

    /**
     * The number comes from the RegisteredAccount state captured in showRegisteredState.
     */
    private fun onDeleteNumberClick(number: String) {
        logger.logInfo(LOG_DELETE_NUMBER_BUTTON)
        analyticsTracker.trackEvent(
            BlikPhoneSettingsTransferTag.Thankyou.BLIK_THANKYOU.screenName,
            BlikPhoneSettingsTransferTag.Thankyou.Event.CLICK_DELETE_NUMBER.eventName
        )
        viewModel.onAccountNumberEntered(number)
    }

    private companion object {
        private const val LOG_SCREEN_NAME = "[BLIK_PHONE_TRANSFER_SETTINGS]  Loaded transfer to phone settings screen"
        private const val LOG_DELETED_TOAST = "[BLIK_PHONE_TRANSFER_SETTINGS] Loaded phone number deleted toast"
        private const val LOG_BACK_BUTTON = "[BLIK_PHONE_TRANSFER_SETTINGS] Back button"
        private const val LOG_UPDATE_BUTTON = "[BLIK_PHONE_TRANSFER_SETTINGS] Update phone number button"
        private const val LOG_ADD_NUMBER_BUTTON = "[BLIK_PHONE_TRANSFER_SETTINGS] Add phone number button"
        private const val LOG_CHANGE_ACCOUNT_BUTTON = "[BLIK_PHONE_TRANSFER_SETTINGS] Change account button"
        private const val LOG_DELETE_NUMBER_BUTTON = "[BLIK_PHONE_TRANSFER_SETTINGS] Delete phone number button"
        private const val LOG_CANCEL_BUTTON = "[BLIK_PHONE_TRANSFER_SETTINGS] Cancel button"
        private const val LOG_DELETE_BUTTON = "[BLIK_PHONE_TRANSFER_SETTINGS] Delete button"
        /**
         * Any other listener on parentFragmentManager that registers this same key would replace
         * the one set in showRemoveConfirmationDialog.
         */
        private const val REQ_KEY_REMOVE_CONFIRMATION = "request_key"
    }
}
