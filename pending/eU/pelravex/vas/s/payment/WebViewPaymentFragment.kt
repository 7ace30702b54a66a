/*
 * Runs a payment inside a web view and hands its outcome back to the calling activity. The payment
 * id comes from the hosting activity's intent and feeds a view model. Parameters the view model
 * emits are passed to a payment executor from the payment module. The executor's status callback
 * goes back into the view model on the main thread, and the view model's non-null result is
 * returned as an OK activity result. Status text and progress are shown in the bound layout, and
 * any error sent to the scoped-task handler logs and finishes the activity.
 */
package eu.pelravex.vas.s.payment

import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.dorrebex.android.toolkit.coroutines.inCoroutine
import com.dorrebex.android.toolkit.coroutines.viewLifecycleScope
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.intents.returnOkWith

import eu.pelravex.vas.auth.AuthHolder
import eu.pelravex.vas.errors.DefaultFailHandler
import eu.pelravex.vas.errors.LambdaErrorHandler
import eu.pelravex.vas.errors.ScopedTask
import eu.pelravex.vas.logic.BaseVasBindingLogicFragment
import eu.pelravex.vas.logic.ViewAwareVasLogic
import eu.pelravex.vas.mcommerceapi.payment.PaymentCallback
import eu.pelravex.vas.mcommerceapi.payment.PaymentStatus
import eu.pelravex.vas.standalone.databinding.WebStorePaymentActivityBinding
import eu.pelravex.vas.util.Logger2

import resources.R

import oblerio.ActivityPresenter
import oblerio.PresenterLogger
import vasdialogs.DialogPresenterLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Error handling comes from the delegate through Kotlin interface delegation, so setupLogic can
 * replace the handler on that same object.
 */
class WebViewPaymentFragment(private val delegate: ScopedTask = DefaultFailHandler()) : BaseVasBindingLogicFragment<WebStorePaymentActivityBinding>(), ScopedTask by delegate {

    /**
     * The executor reports each status through the given lambda and presents its UI through a
     * presenter tied to the current activity, so this needs an attached activity.
     */
    private fun createPaymentExecutor(paymentExecutorCallback: (PaymentStatus) -> Unit): PaymentCallback {
        val paymentExecutor = vasImpl.paymentModule.executorFactory
                .createExecutor(
                        "[code-not-used]",
                        paymentExecutorCallback,
                        ActivityPresenter(
                                requireActivity(),
                                PresenterLogger(vasImpl.webStoreLogger, "WEB_VIEW_PAYMENT_ACTIVITY_PRESENTER"),
                                DialogPresenterLogger(vasImpl.webStoreDialogLogger, "WEB_VIEW_PAYMENT_DIALOG_PRESENTER"),
                                vasImpl.uiContext
                        )
                )
        return paymentExecutor
    }

    override fun ViewAwareVasLogic.setupLogic(init: InitializerHelper) {
        // This is installed before anything else in setupLogic, so failures raised while setting
        // up already finish the activity.
        delegate.setErrorHandler(LambdaErrorHandler { throwable ->
            Logger2.logVas("fail: $throwable")
            requireActivity().finish()
        })

        val paymentViewModel = viewModel { WebViewPaymentViewModel(requireActivity().intent.paymentId, AuthHolder) }.value

        // The callback may arrive off the main thread, so it is moved onto the main dispatcher
        // with the delegate's job before it touches the view model.
        val paymentExecutor = createPaymentExecutor { status ->
            this@WebViewPaymentFragment.lifecycleScope.launch(Dispatchers.Main + job) {
                paymentViewModel.onPaymentFinished(status)
            }
        }

        inCoroutine {
            // Only the first non-null result is useful in practice, since returnOkWith ends the
            // flow of the screen with that status packed into the result intent.
            paymentViewModel.paymentResult.filterNotNull().collect({ result ->
                val resultIntent = Intent()
                resultIntent.paymentStatusResult = result
                returnOkWith(resultIntent)
            })
        }

        // These collectors use the view lifecycle scope, so they restart each time the view is
        // recreated.
        addOnBinding(init) { binding ->
            viewLifecycleScope.launch {
                paymentViewModel.parameters.filterNotNull().collect { map ->
                    Logger2.logDebug("call payment executor with details = $map")
                    // consumed parameters are cleared before being passed on
                    paymentViewModel.parameters.value = null
                    paymentExecutor.onResult(PaymentDetailsResult(map))
                }
            }

            viewLifecycleScope.launch {
                val statusTextView = binding.root.findViewById<TextView>(R.id.payment_status_text)
                paymentViewModel.statusText.filterNotNull().collect { statusText ->
                    statusTextView.text = statusText
                }
            }

            viewLifecycleScope.launch {
                val paymentProgress = binding.root.findViewById<LinearLayout>(R.id.payment_progress)
                paymentViewModel.inProgress.filterNotNull().collect { isInProgress ->
                    if (isInProgress) {
                        paymentProgress.setBackgroundColor(Color.WHITE)
                    }
                }
            }
        }
    }

    companion object
}
