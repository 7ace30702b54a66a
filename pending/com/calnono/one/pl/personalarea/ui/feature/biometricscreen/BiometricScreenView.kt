/*
 * Supplies default behaviour for the biometric setup screen as methods on an interface whose
 * implementer provides the delegate, strings, loading manager, error handler, authenticator and
 * navigator. handleEvent turns each BiometricSetupEvent into a top toast, a navigation, a call to
 * the global error handler, a callback or a biometric decrypt. handleBiometricResult keeps a
 * loading dialog in step with the state's loading flag. handleEnrollmentStatus chooses between
 * enrollment, success and skip. The interface extends BiometricCryptoHandlerCallback, so the
 * implementer also receives the result of any decrypt that handleTokenRequest starts with this as
 * its callback.
 */
package com.calnono.one.pl.personalarea.ui.feature.biometricscreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.biometrics.model.SensorState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import biometric.BiometricCryptoHandler
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import resources.ResourceIds
import accessibility.toAnnotatedString

interface BiometricScreenView : BiometricCryptoHandler.BiometricCryptoHandlerCallback {
    fun getBiometricSetupViewModelDelegate(): BiometricSetupViewModelDelegate
    fun getResourceProvider(): LocalizedStrings
    fun getLoadingFragmentManager(): LoadingFragmentManager
    fun getGlobalErrorHandler(): GlobalErrorHandler
    fun getBiometricAuthenticator(): BiometricCryptoHandler
    fun navigateToEnrollment()
    fun showBiometricSetupSuccess()
    fun launchTokenFlow(context: Fragment, fragment: Fragment)
    /**
     * The default reads the sensor state from the authenticator; handleEnrollmentStatus calls it
     * on its fragment.
     */
    fun Fragment.biometricSensorState(): SensorState = getBiometricAuthenticator().getSensorState()
    fun onBiometricSetupSkipped()
    fun onBiometricCancelled()
    fun getNavigator(): NavigationCommands

    fun resetViewModel() {
        this.getBiometricSetupViewModelDelegate().resetState()
    }

    /**
     * Every branch runs on the given fragment. The toast helpers need it for FlameToastManager,
     * the failure events pass their own error to GlobalErrorHandler, and EncryptBiometricToken
     * passes its token into the biometric path.
     */
    fun handleEvent(context: Fragment, event: BiometricSetupEvent) {
        when (event) {
            is BiometricSetupEvent.BiometricSetupCancel -> showNoEnrollmentMessage(context)
            is BiometricSetupEvent.BiometricSetupClose -> showGenericError(context)
            is BiometricSetupEvent.BiometricSetupContinue -> showNoDetailsContainer()
            is BiometricSetupEvent.BiometricSetupDisable -> showTimeoutError(context)
            is BiometricSetupEvent.BiometricSetupRetry -> showNetworkError(context)
            is BiometricSetupEvent.BiometricDisabledFailure -> getGlobalErrorHandler().handleError(context, event.error)
            is BiometricSetupEvent.ShowGenericError -> getGlobalErrorHandler().handleError(context, event.errorType)
            is BiometricSetupEvent.BiometricSetupEnable -> onBiometricCancelled()
            is BiometricSetupEvent.EncryptBiometricToken -> handleTokenRequest(context, event.token)
        }
    }

    /**
     * Only isLoading is read from the state: true shows the dialog with the localised loading
     * message and false hides it, so this can be called on every new state.
     */
    fun handleBiometricResult(context: Fragment, state: BiometricSetupViewState) {
        context.setLoadingVisible(state.isLoading)
    }

    fun handleEnrollmentStatus(context: Fragment, isBiometricallyEnabled: Boolean) {
        // NOT_ENROLLED takes priority over the flag. For example, isBiometricallyEnabled = true
        // with no enrolled sensor still leads to enrollment. Any other sensor state gives success
        // when the flag is true and skip when it is false.
        when (context.biometricSensorState()) {
            SensorState.NOT_ENROLLED -> navigateToEnrollment()
            else -> {
                if (isBiometricallyEnabled) showBiometricSetupSuccess() else onBiometricSetupSkipped()
            }
        }
    }

    // Decrypts the token with biometrics when possible, otherwise falls back to the token flow
    private fun handleTokenRequest(context: Fragment, token: String) {
        // The key alias BIO_TOKEN_KEY is passed with this interface as the callback, so decrypt
        // results arrive through the callback methods the implementer provides. If authentication
        // is not possible, the same fragment goes in as both arguments of launchTokenFlow.
        if (getBiometricAuthenticator().canAuthenticate()) getBiometricAuthenticator().authenticateToDecrypt(
            context.cb(),
            token,
            "BIO_TOKEN_KEY",
            this
        ) else launchTokenFlow(context, context)
    }

    private fun showTimeoutError(context: Fragment) {
        context.showTopSnackBar(
            getResourceProvider().getString(ResourceIds.timeoutErrorMessage),
            isError = true
        )
    }

    private fun showNetworkError(context: Fragment) {
        context.showTopSnackBar(
            getResourceProvider().getString(ResourceIds.networkErrorMessage),
            isError = true
        )
    }

    /**
     * Only contextFrag is used, to show an error-styled toast; the first parameter is ignored,
     * which the suppression marks.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openTokenScreen(context: Fragment, contextFrag: Fragment) {
        contextFrag.showTopSnackBar(
            getResourceProvider().getString(ResourceIds.tokenScreenMessage),
            isError = true
        )
    }

    private fun showNoEnrollmentMessage(context: Fragment) {
        context.showTopSnackBar(
            getResourceProvider().getString(ResourceIds.noEnrollmentMessage),
            isError = false
        )
    }

    private fun showGenericError(context: Fragment) {
        context.showTopSnackBar(
            getResourceProvider().getString(ResourceIds.genericErrorMessage),
            isError = true
        )
    }

    private fun showNoDetailsContainer() {
        getNavigator().goTo(PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_NO_DETAILS_CONTAINER)
    }

    /**
     * The dismiss listener calls this method again with false, so closing the dialog from its own
     * UI also goes through hideDialog on the same fragment.
     */
    private fun Fragment.setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            getLoadingFragmentManager().showLoadingMessage(
                this,
                getResourceProvider().getString(ResourceIds.loadingMessage),
                dismissListener = { setLoadingVisible(false) }
            )
        } else {
            getLoadingFragmentManager().hideDialog(this)
        }
    }

    /**
     * isError picks the error or the success drawable, shown at 32 dp. The toast is pinned to the
     * top. The message serves both as the visible label and, as plain text, as the content
     * description.
     */
    private fun Fragment.showTopSnackBar(message: CharSequence, isError: Boolean = true) {
        val toastData = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(
                        FlameImage.Resource(
                            if (isError) DrawableIds.errorIcon
                            else DrawableIds.successIcon
                        )
                    )
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(message.toAnnotatedString())
            setViewPosition(FlameToastViewPosition.Top)
        }.build()
        FlameToastManager.show(
            this,
            toast = toastData,
            modifier = Modifier.fillMaxWidth(),
            accessibility = ToastAccessibilityBuilder().apply {
                setToastContentDescription(message.toString())
                setCloseIconContentDescription(getResourceProvider().getString(ResourceIds.closeIconDescription).toString())
            }.build(),
            interaction = ToastInteractionBuilder().build()
        )
    }
}
