/*
 * Base fragment for one OTP step of an operative flow, where subclasses provide the layout and the
 * UI hooks for loading, error dialogs, support messages and retrying. When the view is created it
 * gets the operative's shared view model, starts observing the OTP view model scoped to the parent
 * fragment, and registers OTP push for the stored SCA scenario. View-model events fill in the
 * support phone and text, or set whether resending is allowed and show the push message. UI state
 * switches the loading indicator. SCA error types are mapped to retrying, leaving the step,
 * resending or a resend alert.
 */
package com.calnono.one.dalvonia.steps.otp

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.CoreScaErrorModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.FragmentFactoryProducer
import com.calnono.one.dalvonia.controller.FragmentViewModelStoreProducer
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.OperativeViewModel
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.domain.RegisterOTPPushOperativeType
import com.calnono.one.presentation.type.vibration.VibrationType
import com.calnono.one.strings.StringReplacement
import config.OTPConfig
import app.sca.errors2.ScaErrorInfo
import com.calnono.one.presentation.manager.image.ImageLoader
import app.intent.IntentNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listener.OtpListenerManager
import operative.flow.OperativeState
import operative.flow.RegisterOtpPushParams
import app.resources5.ResourceIds2
import resources.StringProvider
import sms.otp.OtpListener
import vibration.vibrate
import app.common.view.popBackStackIfAdded
import app.viewmodel2.ViewModelFactory

/**
 * The layout id is passed straight to the Fragment constructor, so the default onCreateView
 * inflates it.
 */
abstract class OperativeOtpStepFragment(@LayoutRes operativeLayout: Int) : Fragment(operativeLayout),
    OperativeOtpListener,
    OtpCodeInput.OtpLengthListener,
    OtpListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var otpConfig: OTPConfig

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var sessionManager: OtpListenerManager

    @Inject
    lateinit var navigator: IntentNavigator

    private lateinit var operativeViewModel: OperativeViewModel

    /**
     * Holds the signature support phone from the config event. If it is set, resendOtp dials it
     * instead of requesting a new OTP.
     */
    protected var otpValue: String? = null
        private set
    private var supportText: CharSequence? = null
    /**
     * Stays false until a push-registration success event reports otherwise. It decides what
     * onBackAction does.
     */
    private var allowOtpResend = false

    protected val operativeController: OperativeView by createViewModelLazy(
        this,
        FragmentViewModelStoreProducer(this),
        FragmentFactoryProducer(this)
    )
    /**
     * Owned by the parent fragment, so sibling steps share one instance. The injected factory must
     * be set before the first access.
     */
    val otpViewModel: OperativeOtpViewModel by viewModels(
        { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Read from otpConfig on every access, never cached.
     */
    private val pushNotRegisteredMessageId get() = otpConfig.pushNotRegisteredMessageId
    private val pushRegisteredMessageId get() = otpConfig.pushRegisteredMessageId

    private fun observeEvents(event: Event) {
        when (event) {
            is Event.SignatureOtpConfigState -> {
                otpValue = event.signatureSupportPhone
                supportText = buildSupportPhoneText(event.otpSupportPhone)
            }

            is Event.RegisterOtpPushSuccessState -> {
                val model = event.registerOtpPushModel
                updateAllowOtpResend(model.isAllowOtpResend)
                showSupportMessage(buildPushText(model))
            }
        }
    }

    /**
     * For example, a stored "555123" is dialled, while a null or "" value falls through to
     * requestOtp, which by default cancels the operative.
     */
    private fun resendOtp() {
        val phone = otpValue
        if (!phone.isNullOrEmpty()) {
            navigator.dialPhone(phone)
        } else {
            requestOtp()
        }
    }

    /**
     * Every state other than Active hides the loading indicator.
     */
    private fun renderState(state: State) {
        when (state) {
            is State.Active -> setLoadingVisible(true)
            else -> setLoadingVisible(false)
        }
    }

    private fun buildSupportPhoneText(otpSupportPhone: String?) =
        if (otpSupportPhone.isNullOrEmpty()) {
            stringProvider.getString(ResourceIds2.otpSupportDefaultMessage)
        } else {
            stringProvider.formatString(
                ResourceIds2.otpSupportPhoneMessage,
                StringReplacement.forTelephone().withText(otpSupportPhone)
            )
        }

    /**
     * Both known types insert the device phone number into their configured message. Any other
     * type gets the default push text.
     */
    private fun buildPushText(otpPushModel: RegisterOtpPushParams) = when (otpPushModel.type) {
        RegisterOTPPushOperativeType.NOT_REGISTERED -> stringProvider.formatString(
            pushNotRegisteredMessageId,
            StringReplacement.forValue().withText(otpPushModel.devicePhoneNumber)
        )

        RegisterOTPPushOperativeType.REGISTERED -> stringProvider.formatString(
            pushRegisteredMessageId,
            StringReplacement.forValue().withText(otpPushModel.devicePhoneNumber)
        )

        else -> stringProvider.getString(ResourceIds2.otpPushDefaultMessage)
    }

    abstract fun setLoadingVisible(show: Boolean)

    override fun showLoginRequired() {
        popBackStackIfAdded()
    }

    abstract fun retryStep()

    open fun updateAllowOtpResend(isAllowOtpResend: Boolean) {
        allowOtpResend = isAllowOtpResend
    }

    abstract fun showErrorDialog(error: ScaErrorInfo, errorMessage: CharSequence? = null)

    abstract fun showSupportMessage(message: CharSequence)

    /**
     * Requires the view lifecycle owner, so it may only run after the view exists. Events are
     * collected for the whole life of the view scope. UI state is collected only while that
     * lifecycle is at least STARTED, the flowWithLifecycle default. loadSignatureConfig runs last
     * so that its event finds the collector already in place.
     */
    private fun attachObservers() {
        with(otpViewModel) {
            val lifecycleOwner = viewLifecycleOwner
            eventFlow
                .onEach(::observeEvents)
                .launchIn(lifecycleOwner.lifecycleScope)
            uiStateFlow.let {
                lifecycleOwner.lifecycleScope.launch {
                    it.flowWithLifecycle(lifecycleOwner.lifecycle).onEach(::renderState).collect()
                }
            }
            loadSignatureConfig()
        }
    }

    /**
     * By default asking for a new OTP ends the whole operative as Cancelled. Subclasses may
     * override this.
     */
    open fun requestOtp() {
        operativeController.endWith(OperativeState.Cancelled())
    }

    open fun loadOtpData() {
        // Throws if no scenario was stored, either earlier or by onScenarioLoaded.
        otpViewModel.registerOtpPush(operativeViewModel.scaScenario!!)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so this listener gets OTPs only while the
        // fragment is resumed.
        sessionManager.unregister(operativeHost())
    }

    override fun onResume() {
        super.onResume()
        sessionManager.register(operativeHost(), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the operative host instead of this fragment, so the SCA scenario survives
        // across steps.
        operativeViewModel = ViewModelProvider(
            operativeHost(),
            viewModelFactory
        ).get(OperativeViewModel::class)
        sessionManager.release(requireContext())
        // Observers must be attached before loadOtpData, or the push-registration event could be
        // emitted before anything collects it.
        attachObservers()
        loadOtpData()
        retryStep()
    }

    protected fun showGlobalError(errorType: GlobalErrorType) {
        errorHandler.handleError(this, errorType)
    }

    /**
     * Wrong attempts and service faults retry the step, while a temporary block pops this fragment
     * off the back stack. Error types not listed are ignored.
     */
    protected fun handleError(error: ScaErrorInfo) {
        when (error) {
            ScaErrorInfo.ErrorWrongAttempt,
            ScaErrorInfo.ErrorServiceFault -> retryStep()

            ScaErrorInfo.ErrorTemporarilyBlocked -> showLoginRequired()
            // Dials the support phone if one is known, otherwise requests a new OTP.
            ScaErrorInfo.ErrorBlocked -> resendOtp()
            ScaErrorInfo.ErrorExpired -> showResendAlert()
            else -> Unit
        }
    }

    protected fun onScenarioLoaded(scenario: ScaScenarioModel) {
        // Stored before registering push so that a later loadOtpData on a recreated view can use
        // it.
        operativeViewModel.scaScenario = scenario
        otpViewModel.registerOtpPush(scenario)
    }

    protected open fun onBackAction() {
        if (allowOtpResend) {
            showResendAlert()
        } else {
            // Without resend permission, back shows the icon-less error dialog with its default
            // message.
            showErrorDialog(ScaErrorInfo.ErrorNoIcon)
        }
    }

    protected fun showScaError(errorMessage: String, scaErrorModel: ScaErrorModel) {
        // Vibrates for every model, including those the when below ignores.
        requireContext().vibrate(VibrationType.OPERATIVE_KO)
        when (scaErrorModel) {
            // Only ServiceFault passes the server message to the dialog. Other core models use
            // their default text, and non-core models show nothing.
            CoreScaErrorModel.ServiceFault -> showErrorDialog(
                ScaErrorInfo.of(scaErrorModel),
                errorMessage
            )

            is CoreScaErrorModel -> showErrorDialog(ScaErrorInfo.of(scaErrorModel))
            else -> Unit
        }
    }
}
