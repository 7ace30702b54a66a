/*
 * Shows a biometric-or-device-credential prompt as soon as the screen is created and, on success,
 * moves on to the transaction status screen. onCreate injects the fields, starts collecting
 * view-model events, then launches the prompt. The inner callback closes the screen on an error or
 * a rejected attempt, and otherwise passes success to the view model. The view model replies with
 * a navigation event, which renderEvent turns into starting the transaction screen with the
 * tap-on-terminal status and finishing this one. Injection has to come first, because the lazy
 * prompt info and the view-model delegate both read injected fields.
 */
package com.calnono.one.pl.blik.contactless.ui.biometric_auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.blik.di.BlikInjector
import com.calnono.one.pl.blik.contactless.ui.transaction.TransactionActivity
import com.calnono.one.pl.blik.contactless.ui.transaction.TransactionStatus
import contactless.Layouts
import app.haptics.VibrationHelper
import component.ComponentProvider
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import resources.Strings
import app.viewmodel2.ViewModelFactory

class BiometricAuthActivity : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var biometricManager: BiometricManager

    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    @Inject
    lateinit var vibratorFactory: VibrationHelper

    /**
     * Resolved on first access, which happens inside the collector launched in onCreate, so
     * viewModelFactory is already injected by then.
     */
    private val viewModel: BiometricAuthActivityViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Built lazily on the first authenticate call, after injection, so the capability check runs
     * once per activity instance.
     */
    private val promptInfo by lazy {
        val canAuthenticate = biometricManager
            .canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)

        // Without strong biometrics or a device credential available, fall back to the legacy credential flag
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(Strings.biometricAuthTitle))
            .setSubtitle(getString(Strings.biometricAuthSubtitle))
            .run {
                if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) {
                    setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
                } else {
                    setDeviceCredentialAllowed(true)
                }
            }
            .build()
    }

    private val authCallback by lazy {
        BiometricAuthCallback()
    }

    companion object {
        /**
         * NEW_TASK lets callers start this screen from a context that is not an activity, such as
         * the application.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, BiometricAuthActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The application context exposes the component that can inject this screen
        val injector: BlikInjector? = sequenceOf<Context>(applicationContext)
            .filterIsInstance<ComponentProvider>()
            .map { it.provideComponent() }
            .filterIsInstance<BlikInjector>()
            .firstOrNull()

        // Throws IllegalStateException with this message when the application context supplies no
        // such injector, before any injected field is touched.
        val blikInjector = checkNotNull(injector) {
            val bindingType = BlikInjector::class.java.simpleName
            "Unable to find bindings for $bindingType in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$bindingType>()`."
        }

        blikInjector.inject(this)
        setContentView(Layouts.activityBiometricAuth)
        dynatraceManager.logMessage("[BLIK_C] Loaded payment biometric authentication screen")

        vibratorFactory.vibrate2()

        // flowWithLifecycle collects only while the activity is at least started, so a navigation
        // event sent while it is stopped waits in the view model until the screen returns to the
        // foreground.
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .onEach { event ->
                    renderEvent(event)
                }
                .collect()
        }

        BiometricPrompt(this, executor, authCallback).authenticate(promptInfo)
    }

    private fun renderEvent(event: BiometricAuthActivityViewModel.Event) {
        // The when covers every Event subtype, so adding a subtype requires a new branch here.
        when (event) {
            is BiometricAuthActivityViewModel.Event.NavigateToTransactionStatus -> navigateToTransactionStatus()
        }
    }

    private fun navigateToTransactionStatus() {
        startActivity(TransactionActivity.createIntent(this, TransactionStatus.TapOnTerminal))
        // Finishing removes this screen, so going back from the transaction screen does not return
        // to the prompt.
        finish()
    }

    private inner class BiometricAuthCallback : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            finish()
        }

        /**
         * A single rejected attempt closes the screen in the same way an error does.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            finish()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // Navigation does not happen here; it waits until the view model's reset emits and the
            // resulting event is collected.
            viewModel.onAuthSuccess()
        }
    }
}
